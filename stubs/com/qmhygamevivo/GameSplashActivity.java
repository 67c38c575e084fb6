// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * Shows the splash in getBackgroundColor() for a second, then calls onSplashStop().
 */
public abstract class GameSplashActivity extends Activity {

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onSplashStop();
            }
        }, 1000);
    }
}
