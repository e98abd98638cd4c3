/*
 * Shows the final score after a round ends, with home and retry buttons, in a title-less, undimmed
 * dialog that cannot be cancelled. The score arrives as the "score" argument and is read in
 * onCreate. onCreateView then binds the views, sets the bold pixel font, displays the score, and
 * calls submitScore and saveHighScore. Both buttons pass the clicked button to one listener and
 * leave closing the dialog to it.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.app.Activity;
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
import com.galtavan.pirate.dwarf.activities.MainActivity;
import com.galtavan.pirate.dwarf.settings.SettingsPrefs;

public class GameOverDialogFragment extends DialogFragment {

  @InjectView(R.id.textView_game_over_score_label) TextView mScoreLabelTextView;
  @InjectView(R.id.textView_game_over_score) TextView mScoreTextView;
  @InjectView(R.id.button_home) Button mHomeButton;
  @InjectView(R.id.button_retry) Button mRetryButton;
  @InjectView(R.id.textView_exit_title) TextView mGameOverTitleTextView;

  /**
   * Stays 0 when the fragment has no arguments.
   */
  private int score;
  /**
   * Set by the constructor or by GameFragment after a restore; onHome and onRetry call it
   * directly.
   */
  View.OnClickListener listener;

  /**
   * The system restores the dialog through this constructor; GameFragment then gives it its
   * listener again.
   */
  public GameOverDialogFragment() {

  }

  public GameOverDialogFragment(View.OnClickListener listener) {
    this.listener = listener;
  }


  /**
   * Keeps the larger of the stored high score and this score. E.g. with 300 stored, a score of 450
   * saves 450 while 200 leaves 300. Nothing happens when the fragment has no activity.
   */
  private void saveHighScore() {
    Activity activity = getActivity();
    if (activity != null) {
      int highScore = SettingsPrefs.getHighScore(activity);
      if (score > highScore) {
        SettingsPrefs.setHighScore(activity, score);
      }
    }
  }

  private void submitScore() {
    // The host activity has to be a MainActivity, since this cast runs every time the view is
    // created.
    com.google.a.a.a.b gameHelper = ((MainActivity) getActivity()).getGameHelper();
    boolean connected = gameHelper.b().c();
    if (connected) {
      com.google.android.gms.games.c.h.a(gameHelper.b(), "YOUR_LEADERBOARD_ID", score);
    }

  }

  @OnClick(R.id.button_home)
  public void onHome() {
    listener.onClick(mHomeButton);
  }

  @OnClick(R.id.button_retry)
  public void onRetry() {
    listener.onClick(mRetryButton);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // getInt returns 0 when the key is absent.
      score = arguments.getInt("score");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

    dialog.getWindow().setBackgroundDrawable(colorDrawable);
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setDimAmount(0f);
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_game_over, null);

    ButterKnife.inject(this, view);

    Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "slkscrb.ttf");
    mScoreLabelTextView.setTypeface(semiBoldTypeface);
    mScoreTextView.setTypeface(semiBoldTypeface);
    mScoreTextView.setText("" + score);
    mGameOverTitleTextView.setTypeface(semiBoldTypeface);
    mHomeButton.setTypeface(semiBoldTypeface);
    mRetryButton.setTypeface(semiBoldTypeface);

    setCancelable(false);
    // Both run each time the view is created, including when a restored dialog builds its view
    // again.
    submitScore();
    saveHighScore();
    return view;
  }

}
