// Stand-in for the localization-activity library's LocalizationActivity (no registry serves it
// here): setLanguage keeps the language, getCurrentLanguage returns it, and the activity is built
// in it the next time it is created.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {
    private Locale locale;

    @Override
    protected void attachBaseContext(Context newBase) {
        locale = LocalizationApplicationDelegate.getLanguage(newBase);
        super.attachBaseContext(LocalizationApplicationDelegate.wrap(newBase, locale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocalizationApplicationDelegate.apply(getResources(), locale);
        super.onCreate(savedInstanceState);
    }

    public void setLanguage(String language) {
        LocalizationApplicationDelegate.setLanguage(this, language);
    }

    public Locale getCurrentLanguage() {
        return LocalizationApplicationDelegate.getLanguage(this);
    }
}
