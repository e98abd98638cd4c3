package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.fc;

/**
 * Stand-in for an API's client builder: its priority, and the client it makes.
 */
public interface h {

    int a();

    g a(Context context, Looper looper, fc settings, Object options, m callbacks, n listener);
}
