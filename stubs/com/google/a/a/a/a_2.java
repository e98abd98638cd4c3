package com.google.a.a.a;

import android.app.Activity;

/**
 * Stand-in for the games sign-in base activity (a sign-in service, not rebuilt here). It hands out
 * the helper made for this activity and declares the two sign-in callbacks that the helper calls.
 */
public abstract class a_2 extends Activity {

    private b gameHelper;

    public b getGameHelper() {
        if (gameHelper == null) {
            gameHelper = new b(this);
        }
        return gameHelper;
    }

    /** Sign-in failed. */
    public abstract void a();

    /** Signed in. */
    public abstract void d_();
}
