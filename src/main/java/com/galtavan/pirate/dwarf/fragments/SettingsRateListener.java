/*
 * Forwards a click on its view to the settings fragment's onRateClicked(); the clicked view itself
 * is not used.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class SettingsRateListener implements View.OnClickListener {

    final SettingsDialogFragment fragment;

    SettingsRateListener(SettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRateClicked();
    }
}
