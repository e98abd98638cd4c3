package com.google.android.gms.common.api;

/** Stand-in for the connection failure listener of a client. */
public interface n {
}
