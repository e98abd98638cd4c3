package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;

/**
 * Stand-in for the app-state client: it keeps the account and the scopes it is made for.
 */
public final class bz implements g {

    public final String accountName;
    public final String[] scopes;

    public bz(Context context, Looper looper, m callbacks, n listener, String accountName, String[] scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
