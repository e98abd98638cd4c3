/*
 * Connects GameFragment's score, name, pause and exit text views, its level image and its GameView
 * to the views of the inflated layout. Each view is looked up, cast to its field's type and stored
 * directly in the fragment's field. reset sets all eight fields back to null.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavan.pirate.dwarf.R;

// Generated code from Butter Knife. Do not modify!
public class GameFragment$$ViewInjector {
  /**
   * Binds eight views by id, and each one must exist in the layout. Pause and exit taps call
   * onPauseClick and onExitClick.
   */
  public static void inject(ButterKnife.Finder finder, final com.galtavan.pirate.dwarf.fragments.GameFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_score_label, "field 'mScoreLabelTextView'");
    target.mScoreLabelTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_score, "field 'mScoreTextView'");
    target.mScoreTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_name, "field 'mNameTextView'");
    target.mNameTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_name_label, "field 'mNameLabelTextView'");
    target.mNameLabelTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_pause, "field 'mPauseTextView' and method 'onPauseClick'");
    target.mPauseTextView = (android.widget.TextView) view;
    view.setOnClickListener(
      new GameFragmentPauseListener(target)
    );
    view = finder.findRequiredView(source, R.id.textView_exit, "field 'mExitTextView' and method 'onExitClick'");
    target.mExitTextView = (android.widget.TextView) view;
    view.setOnClickListener(
      new GameFragmentExitListener(target)
    );
    // GameFragment.addScore swaps this image's drawable each time the stage rises.
    view = finder.findRequiredView(source, R.id.imageView_skull, "field 'mLevelImageView'");
    target.mLevelImageView = (android.widget.ImageView) view;
    // The cast requires the layout to declare the GameView class under view_mainView; any other
    // view type fails here with ClassCastException.
    view = finder.findRequiredView(source, R.id.view_mainView, "field 'mGameView'");
    target.mGameView = (com.galtavan.pirate.dwarf.views.GameView) view;
  }

  public static void reset(com.galtavan.pirate.dwarf.fragments.GameFragment target) {
    target.mScoreLabelTextView = null;
    target.mScoreTextView = null;
    target.mNameTextView = null;
    target.mNameLabelTextView = null;
    target.mPauseTextView = null;
    target.mExitTextView = null;
    target.mLevelImageView = null;
    target.mGameView = null;
  }
}
