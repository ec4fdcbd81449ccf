/*
 * Shows a full-screen splash layout, then after four seconds opens MainActivity and closes itself.
 */
package com.car.ambulance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.car.ambulance.R;

public class SplashActivity extends AppCompatActivity {
    public static final String TAG = "SplashActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);



        // The 4000 ms wait runs on a separate thread so the main thread stays free to draw the
        // splash.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(4000);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // CLEAR_TOP removes activities above an existing MainActivity in the task, and
                    // finish() keeps Back from returning to the splash.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged, and MainActivity is then never opened.
                    Log.e(TAG, "run: " + e.getLocalizedMessage());

                }

            }
        };
        thread.start();
    }


}
