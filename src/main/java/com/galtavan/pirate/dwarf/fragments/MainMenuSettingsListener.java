/*
 * Sends a click on its view to the main menu fragment's onSettingsClicked(), which shows the
 * settings dialog.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class MainMenuSettingsListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    MainMenuSettingsListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSettingsClicked();
    }
}
