/*
 * Lets a broadcast pause or resume play: on the start-game action it reads the boolean extra
 * "paused" and hands it to the fragment's game view.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class GameStartReceiver extends BroadcastReceiver {

    final GameFragment fragment;

    GameStartReceiver(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("pirate.dwarf.start.game")) {
            Bundle extras = intent.getExtras();
            // A missing "paused" key reads as false, so the game resumes.
            boolean pause = extras.getBoolean("paused");
            // The view may not exist yet or any more; then the broadcast has no effect.
            if (fragment.mGameView != null) {
                fragment.mGameView.setPaused(pause);
            }
        }
    }
}
