/*
 * Turns a click on the view it is attached to into a call to the exit dialog fragment's onYes().
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class ExitDialogConfirmListener implements View.OnClickListener {

    final ExitDialogFragment fragment;

    ExitDialogConfirmListener(ExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onYes();
    }
}
