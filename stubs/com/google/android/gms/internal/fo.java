package com.google.android.gms.internal;

/** Stand-in for the Plus API part that plus.d holds as its g. */
public final class fo implements com.google.android.gms.plus.g {
}
