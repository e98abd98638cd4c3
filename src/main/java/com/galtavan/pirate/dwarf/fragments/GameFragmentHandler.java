package com.galtavan.pirate.dwarf.fragments;

import android.os.Handler;
import android.os.Message;

class GameFragmentHandler extends Handler {

    final GameFragment fragment;

    GameFragmentHandler(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what holds the id passed by GameFragmentCallback; it is added to the score
        // unchanged.
        int duration = msg.what;
        fragment.addScore(duration);
    }
}
