/*
 * Forwards each checked-state change of the music checkbox to the settings fragment's
 * onMusicToggled, passing only the new state and dropping the button.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.widget.CompoundButton;

final class SettingsMusicCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsDialogFragment fragment;

    SettingsMusicCheckListener(SettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            fragment.onMusicToggled(isChecked);
    }
}
