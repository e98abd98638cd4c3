/*
 * Passes each click on the view it is set on to the retry action of the game-over dialog fragment
 * given at construction.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

/**
 * Forwards any click on its view to GameOverDialogFragment.onRetry.
 */
final class GameOverRetryListener implements View.OnClickListener {

    final GameOverDialogFragment fragment;

    GameOverRetryListener(GameOverDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRetry();
    }
}
