package com.google.android.gms.common.api;

/** Stand-in for a play services client that a builder makes. */
public interface g {
}
