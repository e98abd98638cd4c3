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
        // msg.what holds the points passed by GameFragmentCallback; they are added to the score
        // unchanged.
        fragment.addScore(msg.what);
    }
}
