package com.google.android.gms.plus;

/** Stand-in for a part of the Plus API that plus.d holds. */
public interface c {
}
