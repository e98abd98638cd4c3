/*
 * Asks the player to confirm leaving the game in a title-less, undimmed dialog that the back key
 * and outside taps cannot close. Both buttons hand the clicked button to one shared listener and
 * then dismiss the dialog, so the listener tells yes from no by the view it receives. onCreateView
 * inflates the layout, binds it and applies the bold pixel font to all four views.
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

public class ExitDialogFragment extends DialogFragment {

  @InjectView(R.id.textView_exit_title) TextView mExitTitleTextView;
  @InjectView(R.id.textView_exit_question) TextView mExitQuestionTextView;
  @InjectView(R.id.button_yes) Button mYesButton;
  @InjectView(R.id.button_no) Button mNoButton;

  /**
   * Set by the one-argument constructor or, after the system restores the dialog, by GameFragment.
   * onYes and onNo call it, so it has to be set before either button can be tapped.
   */
  View.OnClickListener listener;

  /**
   * The system restores the dialog through this constructor; GameFragment then gives it its
   * listener again.
   */
  public ExitDialogFragment() {

  }

  public ExitDialogFragment(View.OnClickListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.button_yes)
  public void onYes() {
    // The listener runs before dismiss, while the dialog is still showing.
    listener.onClick(mYesButton);
    dismiss();
  }

  @OnClick(R.id.button_no)
  public void onNo() {
    listener.onClick(mNoButton);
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

    dialog.getWindow().setBackgroundDrawable(colorDrawable);
    // A window feature must be requested before content is added to the window, which is why the
    // request comes in onCreateDialog.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setDimAmount(0f);
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_exit_dialog, null);

    ButterKnife.inject(this, view);

    Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "slkscrb.ttf");
    mExitTitleTextView.setTypeface(semiBoldTypeface);
    mExitQuestionTextView.setTypeface(semiBoldTypeface);
    mYesButton.setTypeface(semiBoldTypeface);
    mNoButton.setTypeface(semiBoldTypeface);

    setCancelable(false);
    return view;
  }

}
