package com.google.android.gms.common.api;

/** Stand-in for the key an API is known by. */
public final class i {
}
