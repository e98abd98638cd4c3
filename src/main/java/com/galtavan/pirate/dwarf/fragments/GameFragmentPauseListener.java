/*
 * Hands a click on its view to the game fragment's onPauseClick(), ignoring which view was
 * clicked.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class GameFragmentPauseListener implements View.OnClickListener {

    final GameFragment fragment;

    GameFragmentPauseListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onPauseClick();
    }
}
