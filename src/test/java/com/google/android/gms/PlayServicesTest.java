/*
 * Checks under Robolectric the leaderboard submit-and-show path, the app-state builder handing its
 * settings to the client, the keys and scopes the APIs hold, and a score's printed text.
 */
package com.google.android.gms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.a.a_2;
import com.google.android.gms.common.api.k;
import com.google.android.gms.internal.bz;
import com.google.android.gms.internal.fc;
import com.google.android.gms.plus.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The first commit's play services pieces, run through the stand-ins in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    @Test
    public void theLeaderboardsSubmitAndShowThroughTheGamesClient() {
        k client = new k();
        com.google.android.gms.games.c.h.a(client, "board", 300);
        // The lower second score must not replace the first, so the show Intent is expected to
        // carry 300.
        com.google.android.gms.games.c.h.a(client, "board", 200);
        Intent show = com.google.android.gms.games.c.h.a(client, "board");
        assertEquals("board", show.getStringExtra("leaderboardId"));
        // The -1 default makes the check fail when no best score extra was put.
        assertEquals(300, show.getLongExtra("bestScore", -1));
    }

    @Test
    public void theAppStateBuilderMakesItsClientFromTheSettingsAccountAndScopes() {
        // The trailing nulls fill options, callbacks and listener; the cast holds only if the
        // builder makes a bz.
        bz client = (bz) a_2.c.builder.a(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                new fc("dwarf@example.com", Arrays.asList("one", "two")), null, null, null);
        assertEquals("dwarf@example.com", client.accountName);
        // The fc list must arrive as a String array in the same order.
        assertArrayEquals(new String[] {"one", "two"}, client.scopes);
    }

    @Test
    public void theApisHoldTheirKeysAndScopes() {
        assertEquals("https://www.googleapis.com/auth/appstate", a_2.c.scopes[0].scope);
        assertSame(d.a, d.c.key);
        assertEquals(0, d.c.scopes.length);
        assertEquals("https://www.googleapis.com/auth/plus.login", d.d.scope);
    }

    @Test
    public void aScorePrintsItsFields() {
        // The expected text has the shape do_ builds: the simple class name, then name=value pairs
        // joined by a comma and a space, all in braces.
        assertEquals("c{RawScore=1200, FormattedScore=1,200, ScoreTag=tag, NewBest=true}",
                new com.google.android.gms.games.b.c(1200, "1,200", "tag", true).toString());
    }
}
