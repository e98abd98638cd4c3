/*
 * Implements h for gms.a.a_2. a() reports Integer.MAX_VALUE, and the six-argument a casts its
 * untyped options to d and builds a bz from the context, looper, callbacks, listener and two
 * values from the fc settings.
 */
package com.google.android.gms.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;
import com.google.android.gms.internal.bz;
import com.google.android.gms.internal.fc;

final class b
    implements h
{

    b()
    {
    }

    @Override
    public int a()
    {
        return Integer.MAX_VALUE;
    }

    @Override
    public g a(Context context, Looper looper, fc settings, Object obj, m callbacks, n listener)
    {
        return a(context, looper, settings, (d)obj, callbacks, listener);
    }

    public bz a(Context context, Looper looper, fc settings, d options, m callbacks, n listener)
    {
        // The c() collection is copied into a String array; toArray with a zero-length array
        // allocates one of the right size.
        return new bz(context, looper, callbacks, listener, settings.a(), (String[])settings.c().toArray(new String[0]));
    }
}
