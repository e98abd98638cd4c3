package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;
import com.google.android.gms.internal.fc;

/**
 * Stand-in for the Plus client builder (a sign-in service, not rebuilt here). Nothing in this app
 * builds a Plus client, so making one is left unsupported.
 */
final class e implements h {

    @Override
    public int a() {
        return 2;
    }

    @Override
    public g a(Context context, Looper looper, fc settings, Object options, m callbacks, n listener) {
        throw new UnsupportedOperationException("The Plus client is not part of this stand-in");
    }
}
