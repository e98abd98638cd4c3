/*
 * Shows the settings as a dialog. onCreateDialog gives it a window that is transparent, untitled
 * and dims what lies behind. onCreateView inflates the layout, binds the views through
 * ButterKnife, applies the pixel font and ticks the music box from the saved preference;
 * onDestroyView drops the bindings. Toggling the box saves the choice and starts or stops the
 * background music service, and the close button dismisses the dialog.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.services.BackgroundMusicService;
import com.galtavan.pirate.dwarf.settings.SettingsPrefs;

/**
 * Settings dialog fragment class.
 */
public class SettingsDialogFragment extends DialogFragment {

    @InjectView(R.id.button_settings_account)
    Button mAccountButton;

    @InjectView(R.id.button_settings_rate)
    Button mRateButton;

    @InjectView(R.id.button_settings_close)
    Button mCloseButton;

    @InjectView(R.id.checkBox_bg_music)
    CheckBox mBgMusicCheckbox;

    @OnClick(R.id.button_settings_close)
    public void onCloseClicked() {
        dismiss();
    }

    @OnCheckedChanged(R.id.checkBox_bg_music)
    public void onMusicToggled(boolean isChecked) {

        /* Save the setting to the shared preferences. */
        SettingsPrefs.setMusicEnabled(getActivity(), isChecked);

        /* Start or stop the service. */
        if (isChecked) {
            // Starting a service that is already running does not create a second one; it only
            // receives another start command.
            getActivity().startService(new Intent(getActivity(), BackgroundMusicService.class));
        } else {
            getActivity().stopService(new Intent(getActivity(), BackgroundMusicService.class));
        }

    }

    @OnClick(R.id.button_settings_rate)
    public void onRateClicked() {
        a.a.a.a_2.a(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        /* Set transparent background for the dialog window. */
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(back);

        /* Remove the title, dim the background and set the window animation. */
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 0.8 darkens the activity behind to 80 percent of full dimming, on a scale where 0 is
        // none and 1 is fully dark.
        dialog.getWindow().setDimAmount(0.8f);
        // The style chosen here sets the enter and exit animations the window plays when the
        // dialog is shown and dismissed.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return (dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Inflate the layout. */
        View rootView = inflater.inflate(R.layout.fragment_settings, null);
        // Binding has to follow inflation, because the view fields are used straight after this
        // line.
        ButterKnife.inject(this, rootView);

        /* Get the pixel font named slkscr.ttf */
        Typeface pixelFont = Typeface.createFromAsset(getActivity().getAssets(), "slkscr.ttf");

        /* Set the pixel fonts to the views. */
        mAccountButton.setTypeface(pixelFont);
        mBgMusicCheckbox.setTypeface(pixelFont);
        mRateButton.setTypeface(pixelFont);
        mCloseButton.setTypeface(pixelFont);

        /* Set the check box to checked if the music is enabled. */
        mBgMusicCheckbox.setChecked(SettingsPrefs.isMusicEnabled(getActivity()));

        // Lets the back key close the dialog as well as the close button.
        setCancelable(true);

        /* Return the view. */
        return (rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment holds no views of the destroyed layout; the next
        // onCreateView binds them again.
        ButterKnife.reset(this);
    }

}
