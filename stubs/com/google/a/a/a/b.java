package com.google.a.a.a;

import com.google.android.gms.common.api.k;

/**
 * Stand-in for the games sign-in helper (a sign-in service, not rebuilt here): sign-in always
 * succeeds at once, connecting the api client and telling the activity.
 */
public class b {

    private final a_2 activity;
    private final k client = new k();

    b(a_2 activity) {
        this.activity = activity;
    }

    public k b() {
        return client;
    }

    /** Begins sign-in. */
    public void d() {
        client.connect();
        activity.d_();
    }
}
