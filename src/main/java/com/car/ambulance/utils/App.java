/*
 * Sets Arabic as the default language before the base context attaches, then attaches the wrapped
 * context the localization delegate returns, so resources resolve in the chosen language.
 */
package com.car.ambulance.utils;

import android.app.Application;
import android.content.Context;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

public class App extends Application {
    private LocalizationApplicationDelegate mLocalizationApplicationDelegate = new LocalizationApplicationDelegate();
    @Override
    protected void attachBaseContext(Context base) {
        // This must run before super.attachBaseContext so the wrapped context already carries the
        // default.
        mLocalizationApplicationDelegate.setDefaultLanguage(base, "ar");
        super.attachBaseContext(mLocalizationApplicationDelegate.attachBaseContext(base));
    }
}
