package com.google.android.gms.common.api;

/** Stand-in for the connection callbacks of a client. */
public interface m {
}
