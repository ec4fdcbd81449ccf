package com.car.ambulance;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.car.ambulance.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View v = a.findViewById(R.id.guest);
        assertEquals(View.VISIBLE, v.getVisibility());
        System.out.println("CFG " + a.getResources().getConfiguration() + " BASE " + a.getBaseContext().getResources().getConfiguration() + " APP " + a.getApplication().getResources().getConfiguration());
        android.content.Context w = com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate.wrap(a.getApplication(), new java.util.Locale("ar"));
        System.out.println("WRAP " + w.getString(R.string.home) + " " + w.getResources().getConfiguration().getLocales());
        android.content.res.Configuration c2 = new android.content.res.Configuration(); c2.setLocale(new java.util.Locale("ar"));
        android.content.Context w2 = a.getApplication().createConfigurationContext(c2);
        System.out.println("WRAP2 " + w2.getString(R.string.home) + " " + w2.getResources().getConfiguration().getLocales());
        android.content.res.Configuration c3 = new android.content.res.Configuration(a.getApplication().getResources().getConfiguration()); c3.setLocale(new java.util.Locale("ar"));
        android.content.res.Resources r3 = new android.content.res.Resources(a.getAssets(), a.getResources().getDisplayMetrics(), c3);
        System.out.println("WRAP3 " + r3.getString(R.string.home));
        org.robolectric.RuntimeEnvironment.setQualifiers("ar");
        System.out.println("WRAP4 " + a.getApplication().getString(R.string.home));
        System.out.println("LANG " + a.getCurrentLanguage() + " " + ((android.widget.TextView) a.findViewById(R.id.home)).getText());
    }
}
