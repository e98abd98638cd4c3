/*
 * Shows a title-less about screen with one OK button that closes it, on a transparent, strongly
 * dimmed window. onCreateDialog shapes the window first; onCreateView then inflates the layout,
 * binds the text view and button through the injector and sets the pixel font on both. Tapping OK
 * reaches onOk, which dismisses the dialog.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galtavan.pirate.dwarf.R;

public class AboutDialogFragment extends DialogFragment {

  /**
   * Package-private rather than private because the injector assigns these fields directly.
   */
  @InjectView(R.id.textView_about) TextView mExitTitleTextView;
  @InjectView(R.id.button_about_ok) Button mOkButton;

  @OnClick(R.id.button_about_ok)
  public void onOk() {
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

    dialog.setCancelable(true);
    dialog.getWindow().setBackgroundDrawable(colorDrawable);
    // A window feature has to be requested before content goes into the window, and the
    // DialogFragment adds the content after this method returns, so the request happens here.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // 0.8 darkens the screen behind strongly; the exit and game-over dialogs use 0 and leave it
    // undimmed.
    dialog.getWindow().setDimAmount(0.8f);
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_about, null);
    ButterKnife.inject(this, view);

    Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "slkscr.ttf");
    mExitTitleTextView.setTypeface(semiBoldTypeface);
    mOkButton.setTypeface(semiBoldTypeface);

    setCancelable(false);
    return view;
  }

}
