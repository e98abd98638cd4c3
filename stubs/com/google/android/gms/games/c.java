package com.google.android.gms.games;

import com.google.android.gms.common.api.k;
import com.google.android.gms.games.internal.GamesClient;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the games entry point: the leaderboards, and the games client of each api client.
 */
public final class c {

    public static final com.google.android.gms.games.b.a_2 h = new com.google.android.gms.games.internal.a.e();

    private static final Map<k, GamesClient> clients = new WeakHashMap<>();

    public static synchronized GamesClient a(k client) {
        GamesClient gamesClient = clients.get(client);
        if (gamesClient == null) {
            gamesClient = new GamesClient();
            clients.put(client, gamesClient);
        }
        return gamesClient;
    }
}
