/*
 * Sends a click on its view to the main menu fragment's onHighscoresClicked(), which first checks
 * for a network connection.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class MainMenuHighscoresListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    MainMenuHighscoresListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onHighscoresClicked();
    }
}
