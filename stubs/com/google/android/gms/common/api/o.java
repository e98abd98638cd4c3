package com.google.android.gms.common.api;

/** Stand-in for an OAuth scope. */
public final class o {

    public final String scope;

    public o(String scope) {
        this.scope = scope;
    }
}
