/*
 * Sends a click on its view to the main menu fragment's onAboutClicked(), which shows the about
 * dialog.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class MainMenuAboutListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    MainMenuAboutListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAboutClicked();
    }
}
