package com.google.android.gms.common.api;

/**
 * Stand-in for the play services api client: it only knows whether it is connected.
 */
public class k {

    private boolean connected;

    public void connect() {
        connected = true;
    }

    /** Whether the client is connected. */
    public boolean c() {
        return connected;
    }
}
