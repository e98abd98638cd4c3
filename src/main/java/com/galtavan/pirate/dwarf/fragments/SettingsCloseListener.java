/*
 * Forwards a click on its view to the settings fragment's onCloseClicked(), which dismisses the
 * dialog.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class SettingsCloseListener implements View.OnClickListener {

    final SettingsDialogFragment fragment;

    SettingsCloseListener(SettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCloseClicked();
    }
}
