package com.google.android.gms.internal;

/** Stand-in for the Plus API part that plus.d holds as its b. */
public final class fp implements com.google.android.gms.plus.b {
}
