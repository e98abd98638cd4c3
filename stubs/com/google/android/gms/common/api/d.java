package com.google.android.gms.common.api;

/** Stand-in for the options an API is built with. */
public interface d {
}
