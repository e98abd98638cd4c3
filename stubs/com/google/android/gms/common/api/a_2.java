package com.google.android.gms.common.api;

/**
 * Stand-in for a play services API: its client builder, its key and the scopes it asks for.
 */
public final class a_2 {

    public final h builder;
    public final i key;
    public final o[] scopes;

    public a_2(h builder, i key, o... scopes) {
        this.builder = builder;
        this.key = key;
        this.scopes = scopes;
    }
}
