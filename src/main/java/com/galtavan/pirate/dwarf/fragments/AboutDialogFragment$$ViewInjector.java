/*
 * Binds the about dialog's text view and OK button to AboutDialogFragment's fields and gives the
 * button a click listener built around the fragment; reset nulls both fields so the fragment stops
 * holding the views.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavan.pirate.dwarf.R;

// Generated code from Butter Knife. Do not modify!
public class AboutDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galtavan.pirate.dwarf.fragments.AboutDialogFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string is what its error names.
    view = finder.findRequiredView(source, R.id.textView_about, "field 'mExitTitleTextView'");
    target.mExitTitleTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.button_about_ok, "field 'mOkButton' and method 'onOk'");
    target.mOkButton = (android.widget.Button) view;
    view.setOnClickListener(
      new AboutDialogClickListener(target)
    );
  }

  public static void reset(com.galtavan.pirate.dwarf.fragments.AboutDialogFragment target) {
    target.mExitTitleTextView = null;
    target.mOkButton = null;
  }
}
