/*
 * Posted by SplashActivity after its delay. It launches MainActivity and then finishes the splash,
 * so back never returns to it.
 */
package com.galtavan.pirate.dwarf.activities;

import android.content.Intent;

class StartMainRunnable
    implements Runnable
{

    final SplashActivity splashActivity;

    StartMainRunnable(SplashActivity splashactivity)
    {
        splashActivity = splashactivity;
    }

    @Override
    public void run()
    {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }
}
