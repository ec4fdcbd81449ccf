// Stand-in for the localization-activity library's application delegate (no registry serves it
// here): gives the application a context in the kept language, else in the default language.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizationApplicationDelegate {
    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_DEFAULT = "default_language";

    public void setDefaultLanguage(Context context, String language) {
        prefs(context).edit().putString(KEY_DEFAULT, language).apply();
    }

    public Context attachBaseContext(Context base) {
        return wrap(base, getLanguage(base));
    }

    /** The kept language, else the default one, else the device's. */
    public static Locale getLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, prefs.getString(KEY_DEFAULT, null));
        return language == null ? Locale.getDefault() : new Locale(language);
    }

    public static void setLanguage(Context context, String language) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).commit();
    }

    public static Context wrap(Context base, Locale locale) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    /** Puts resources that an earlier configuration change left in another language back in locale's. */
    public static void apply(Resources resources, Locale locale) {
        Configuration current = resources.getConfiguration();
        if (!locale.equals(current.getLocales().get(0))) {
            Configuration configuration = new Configuration(current);
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
