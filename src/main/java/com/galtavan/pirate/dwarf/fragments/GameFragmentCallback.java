package com.galtavan.pirate.dwarf.fragments;

import android.os.Message;

import com.galtavan.pirate.dwarf.listeners.SoundListener;

class GameFragmentCallback implements SoundListener {

    final GameFragment fragment;

    GameFragmentCallback(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPirateHit() {
        fragment.showGameOver();
    }

    /* Pass the value on to the fragment's handler. */
    @Override
    public void onEnemyDown(int points) {
        // The points ride in msg.what. Posting through the fragment's handler moves the work onto
        // that handler's thread.
        Message msg = new Message();
        msg.what = points;
        fragment.handler.sendMessage(msg);
    }
}
