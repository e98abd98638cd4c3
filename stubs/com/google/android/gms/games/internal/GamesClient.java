package com.google.android.gms.games.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the games client (a games service, not rebuilt here): it keeps the best score
 * submitted to each leaderboard and makes the Intent that shows one.
 */
public class GamesClient {

    private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    private static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    private static final String EXTRA_BEST_SCORE = "bestScore";

    private final Map<String, Long> bestScores = new HashMap<>();

    /** The Intent that shows the leaderboard, with its best score when one was submitted. */
    public synchronized Intent a(String leaderboardId) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
        intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        Long best = bestScores.get(leaderboardId);
        if (best != null) {
            intent.putExtra(EXTRA_BEST_SCORE, best.longValue());
        }
        return intent;
    }

    /** Records a submitted score, keeping the best one. The callback and the tag are not used. */
    public synchronized void a(Object callback, String leaderboardId, long score, String tag) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }
}
