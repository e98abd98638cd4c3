/*
 * Binds ExitDialogFragment's title and question text views and its yes and no buttons by id. Each
 * button gets its own click listener built around the fragment. reset nulls all four fields.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavan.pirate.dwarf.R;

// Generated code from Butter Knife. Do not modify!
public class ExitDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galtavan.pirate.dwarf.fragments.ExitDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_exit_title, "field 'mExitTitleTextView'");
    target.mExitTitleTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_exit_question, "field 'mExitQuestionTextView'");
    target.mExitQuestionTextView = (android.widget.TextView) view;
    // The cast to Button throws ClassCastException if the layout puts a different widget type
    // under this id.
    view = finder.findRequiredView(source, R.id.button_yes, "field 'mYesButton' and method 'onYes'");
    target.mYesButton = (android.widget.Button) view;
    view.setOnClickListener(
      new ExitDialogConfirmListener(target)
    );
    view = finder.findRequiredView(source, R.id.button_no, "field 'mNoButton' and method 'onNo'");
    target.mNoButton = (android.widget.Button) view;
    view.setOnClickListener(
      new ExitDialogCancelListener(target)
    );
  }

  public static void reset(com.galtavan.pirate.dwarf.fragments.ExitDialogFragment target) {
    target.mExitTitleTextView = null;
    target.mExitQuestionTextView = null;
    target.mYesButton = null;
    target.mNoButton = null;
  }
}
