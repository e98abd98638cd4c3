package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;

/**
 * Stand-in for the app-state client: it holds what it is made from.
 */
public final class bz implements g {

    public final Context context;
    public final Looper looper;
    public final m callbacks;
    public final n listener;
    public final String accountName;
    public final String[] scopes;

    public bz(Context context, Looper looper, m callbacks, n listener, String accountName, String[] scopes) {
        this.context = context;
        this.looper = looper;
        this.callbacks = callbacks;
        this.listener = listener;
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
