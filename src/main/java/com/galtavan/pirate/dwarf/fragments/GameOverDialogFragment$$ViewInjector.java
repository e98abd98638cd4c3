/*
 * Binds GameOverDialogFragment's score label, score, title, and home and retry buttons by id. Home
 * and retry each get a click listener built around the fragment. reset nulls all five fields.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavan.pirate.dwarf.R;

// Generated code from Butter Knife. Do not modify!
public class GameOverDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galtavan.pirate.dwarf.fragments.GameOverDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_game_over_score_label, "field 'mScoreLabelTextView'");
    target.mScoreLabelTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_game_over_score, "field 'mScoreTextView'");
    target.mScoreTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.button_home, "field 'mHomeButton' and method 'onHome'");
    target.mHomeButton = (android.widget.Button) view;
    view.setOnClickListener(
      new GameOverHomeListener(target)
    );
    view = finder.findRequiredView(source, R.id.button_retry, "field 'mRetryButton' and method 'onRetry'");
    target.mRetryButton = (android.widget.Button) view;
    view.setOnClickListener(
      new GameOverRetryListener(target)
    );
    // The title uses the id textView_exit_title, which the exit dialog's injector also looks up.
    // Each dialog inflates its own layout, so each finds its own view.
    view = finder.findRequiredView(source, R.id.textView_exit_title, "field 'mGameOverTitleTextView'");
    target.mGameOverTitleTextView = (android.widget.TextView) view;
  }

  public static void reset(com.galtavan.pirate.dwarf.fragments.GameOverDialogFragment target) {
    target.mScoreLabelTextView = null;
    target.mScoreTextView = null;
    target.mHomeButton = null;
    target.mRetryButton = null;
    target.mGameOverTitleTextView = null;
  }
}
