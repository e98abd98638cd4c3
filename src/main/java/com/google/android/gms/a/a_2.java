/*
 * Static holder that assembles a common.api.a_2 from d, a and a one-element array holding b.
 */
package com.google.android.gms.a;

import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.o;

public final class a_2
{

    static final i a = new i();
    private static final h d = new b();
    public static final o b = new o("https://www.googleapis.com/auth/appstate");
    public static final com.google.android.gms.common.api.a_2 c;

    static 
    {
        // This runs after the field initializers above, so d, a and b are already set.
        c = new com.google.android.gms.common.api.a_2(d, a, new o[] {
            b
        });
    }
}
