/*
 * Binds the settings dialog's views for ButterKnife. inject() fills the four fields from the
 * source, hooks the rate and close buttons to click listeners and the music checkbox to a
 * checked-change listener; the account button gets no listener here. reset() clears the fields.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;

import com.galtavan.pirate.dwarf.R;

public class SettingsDialogFragment$$ViewInjector {
  public static void inject(Finder finder, final com.galtavan.pirate.dwarf.fragments.SettingsDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_settings_account, "field 'mAccountButton'");
    target.mAccountButton = (Button) view;
    view = finder.findRequiredView(source, R.id.button_settings_rate, "field 'mRateButton' and method 'onRateClicked'");
    target.mRateButton = (Button) view;
    view.setOnClickListener(
      new SettingsRateListener(target)
    );
    view = finder.findRequiredView(source, R.id.button_settings_close, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = (Button) view;
    view.setOnClickListener(
      new SettingsCloseListener(target)
    );
    // This listener is attached before onCreateView sets the stored music state. So when that
    // setChecked call changes the box, it also reaches onMusicToggled, which saves the value and
    // starts or stops the service.
    view = finder.findRequiredView(source, R.id.checkBox_bg_music, "field 'mBgMusicCheckbox' and method 'onMusicToggled'");
    target.mBgMusicCheckbox = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new SettingsMusicCheckListener(target)
    );
  }

  public static void reset(com.galtavan.pirate.dwarf.fragments.SettingsDialogFragment target) {
    target.mAccountButton = null;
    target.mRateButton = null;
    target.mCloseButton = null;
    target.mBgMusicCheckbox = null;
  }
}
