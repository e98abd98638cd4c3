/*
 * Hands a click on its view to the game fragment's onExitClick(), ignoring which view was clicked.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class GameFragmentExitListener implements View.OnClickListener {

    final GameFragment fragment;

    GameFragmentExitListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onExitClick();
    }
}
