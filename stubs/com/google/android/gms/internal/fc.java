package com.google.android.gms.internal;

import java.util.List;

/**
 * Stand-in for the client settings: the account name and the scopes.
 */
public final class fc {

    private final String accountName;
    private final List<String> scopes;

    public fc(String accountName, List<String> scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }

    public String a() {
        return accountName;
    }

    public List<String> c() {
        return scopes;
    }
}
