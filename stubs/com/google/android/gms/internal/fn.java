package com.google.android.gms.internal;

/** Stand-in for the Plus API part that plus.d holds as its a_2. */
public final class fn implements com.google.android.gms.plus.a_2 {
}
