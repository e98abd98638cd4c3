/*
 * Sends a click on its view to onStartGameClicked(), which replaces the menu with a game fragment
 * and plays sound 0.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class MainMenuStartListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    MainMenuStartListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onStartGameClicked();
    }
}
