/*
 * Static holder of four shared implementations (f, h, i and g), an i key, two o values, and a
 * common.api.a_2 assembled from e and that key.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.o;
import com.google.android.gms.internal.fn;
import com.google.android.gms.internal.fo;
import com.google.android.gms.internal.fp;
import com.google.android.gms.internal.fq;

public final class d
{

    public static final com.google.android.gms.common.api.a_2 c;
    public static final b f = new fp();
    public static final a_2 h = new fn();
    public static final g i = new fo();
    public static final c g = new fq();
    static final h b = new e();
    public static final i a = new i();
    public static final o d = new o("https://www.googleapis.com/auth/plus.login");
    public static final o e = new o("https://www.googleapis.com/auth/plus.me");

    static 
    {
        // This runs after the field initializers, so b and a are set. Unlike gms.a.a_2, no array
        // of o values is passed here.
        c = new com.google.android.gms.common.api.a_2(b, a);
    }
}
