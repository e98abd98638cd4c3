/*
 * Immutable value with four public final fields, which toString labels RawScore, FormattedScore,
 * ScoreTag and NewBest when it passes them to do_.
 */
package com.google.android.gms.games.b;

import com.google.android.gms.internal.do_;

public final class c
{

    public final String b;
    public final boolean d;
    public final long a;
    public final String c;

    public c(long l, String s, String tag, boolean flag)
    {
        a = l;
        b = s;
        c = tag;
        d = flag;
    }

    @Override
    public String toString()
    {
        return do_.a(this).a("RawScore", a).a("FormattedScore", b).a("ScoreTag", c).a("NewBest", d).toString();
    }
}
