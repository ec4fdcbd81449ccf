/*
 * Walks the real start-up path under Robolectric and records what the user would see. The launcher
 * activity is found through the package manager and built, and the test waits out its splash. It
 * then checks that the splash starts MainActivity and hands that intent to the base class's
 * launch. Once the home lists have loaded, it prints the visible texts of the home screen and of
 * the drawer and saves a PNG of each.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.ambulance.ui.HomeFragment;
import com.car.ambulance.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

/**
 * The app's start command (see README), not part of the test run: the launcher activity from the
 * manifest, its splash, then MainActivity's home screen against the backend replacement on port
 * 8765 (started here when none is running). It prints the screen's texts and writes
 * target/start-home.png and target/start-drawer.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    /**
     * Uses the port that BackendServer.main listens on when given no argument.
     */
    @Override
    protected int backendPort() {
        return BackendServer.DEFAULT_PORT;
    }

    @Test
    public void start() throws Exception {
        // The launch intent names the launcher from the manifest; its class is loaded by name, and
        // asSubclass throws if that class is not an Activity.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityInfo info = app().getPackageManager().getActivityInfo(launcher.getComponent(), PackageManager.GET_META_DATA);
        Class<? extends android.app.Activity> launcherClass = Class.forName(info.name).asSubclass(android.app.Activity.class);
        android.app.Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        System.out.println("Launcher " + info.name + " shows: " + texts(splash.getWindow().getDecorView()));
        // Sleeps 4.2 s of real time, then runs what the main looper has queued.
        // getNextStartedActivity stays null until the splash has started its successor.
        Thread.sleep(4200);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        launch(next);
        waitForScreen(HomeFragment.class);
        // Waits until the departments list has rows and the money title has text, meaning the
        // server's data has reached the screen.
        waitFor("the home lists", () -> count(view(R.id.depts_recycler)) > 0 && count(view(R.id.maintenance_centers_rv)) >= 0
                && !text(R.id.money_title).isEmpty());
        System.out.println("Home screen shows: " + texts(view(R.id.main_container)));
        screenshot("target/start-home.png");
        ((com.rupins.drawercardbehaviour.CardDrawerLayout) view(R.id.drawer_layout)).openDrawer(android.view.Gravity.START, false);
        settle();
        System.out.println("Drawer shows: " + texts(view(R.id.nav_view)));
        screenshot("target/start-drawer.png");
    }

    /**
     * Walks the tree depth-first and brackets each non-empty TextView; buttons count too, since
     * they are TextViews. An invisible or gone view yields "" for its whole subtree. For example,
     * a layout holding "Home" and "Cart" gives " [Home] [Cart]".
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private void screenshot(String path) throws IOException {
        // The decor view is measured and laid out at exactly 480x800 before drawing; an unlaid
        // view would draw at zero size. Native graphics mode makes the bitmap hold real rendered
        // pixels.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder is missing.
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
