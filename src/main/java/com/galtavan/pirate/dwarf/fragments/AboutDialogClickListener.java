/*
 * Forwards a click on any view it is set on to the held about dialog fragment by calling its
 * onOk().
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

final class AboutDialogClickListener implements View.OnClickListener {

    final AboutDialogFragment fragment;

    AboutDialogClickListener(AboutDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onOk();
    }
}
