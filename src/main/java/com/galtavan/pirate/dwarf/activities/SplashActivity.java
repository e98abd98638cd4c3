/*
 * Shows the splash layout and, one second later, hands off to MainActivity through
 * StartMainRunnable, which also finishes the splash screen.
 */
package com.galtavan.pirate.dwarf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.galtavan.pirate.dwarf.R;

public class SplashActivity extends Activity
{

    public SplashActivity()
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.splash_layout);
        (new Handler()).postDelayed(new StartMainRunnable(this), 1000L);
    }
}
