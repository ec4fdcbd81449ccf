#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and makes R and the
# resource apk with Debian's aapt (no Android Gradle plugin here). Called by pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
unpack() { # $1 folder of copied AARs, $2 classes folder
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/aars/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d" "$2"
    (cd "$d" && jar xf "$OLDPWD/$aar")
    [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$d/classes.jar")
  done
  rm -rf "$2/META-INF"
}
unpack "$t/aar-files" "$t/classes"
unpack "$t/test-aar-files" "$t/test-classes"

res=(-S src/main/res); pkgs=()
for d in "$t"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the old support library only lends Dexter its classes; its resources clash with AndroidX's
  case "$p" in android.support.*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  case " ${pkgs[*]:-} " in *" $p "*) ;; *) [ "$p" = androidx.cardview ] || pkgs+=("$p") ;; esac
done
gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/res.apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

mkdir -p "$t/test-classes/com/android/tools" "$t/assets"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.car.ambulance
PROPS
