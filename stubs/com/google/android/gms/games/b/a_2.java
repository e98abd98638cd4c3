package com.google.android.gms.games.b;

import android.content.Intent;

import com.google.android.gms.common.api.k;

/**
 * Stand-in for the leaderboards interface: the Intent that shows a leaderboard, and score
 * submission.
 */
public interface a_2 {

    Intent a(k client, String leaderboardId);

    void a(k client, String leaderboardId, long score);
}
