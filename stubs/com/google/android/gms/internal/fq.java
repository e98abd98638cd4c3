package com.google.android.gms.internal;

/** Stand-in for the Plus API part that plus.d holds as its c. */
public final class fq implements com.google.android.gms.plus.c {
}
