package com.galtavan.pirate.dwarf.fragments;

import android.os.Message;

import com.galtavan.pirate.dwarf.listeners.SoundListener;

class GameFragmentCallback implements SoundListener {

    final GameFragment fragment;

    GameFragmentCallback(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSoundsReady() {
        // Readiness of the sounds is what triggers showing the game-over state.
        fragment.showGameOver();
    }

    /* Pass the value on to the fragment's handler. */
    @Override
    public void onSoundFinished(int id) {
        // The id rides in msg.what. Posting through the fragment's handler moves the work onto
        // that handler's thread.
        Message msg = new Message();
        msg.what = id;
        fragment.handler.sendMessage(msg);
    }
}
