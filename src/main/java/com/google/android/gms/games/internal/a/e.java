/*
 * Implements games.b.a_2 by forwarding each call to what games.c.a returns for the given client.
 * The three-argument a passes a null tag to the four-argument one, which sends null as its first
 * argument.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class e
    implements com.google.android.gms.games.b.a_2
{

    public e()
    {
    }

    @Override
    public Intent a(com.google.android.gms.common.api.k client, String s)
    {
        return com.google.android.gms.games.c.a(client).a(s);
    }

    @Override
    public void a(com.google.android.gms.common.api.k client, String s, long l)
    {
        a(client, s, l, null);
    }

    public void a(com.google.android.gms.common.api.k client, String s, long l, String tag)
    {
        com.google.android.gms.games.c.a(client).a(null, s, l, tag);
    }
}
