/*
 * On a click from the view with the yes button's id, pops the top entry off the held fragment
 * manager's back stack; clicks from other views do nothing.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.app.FragmentManager;
import android.view.View;

import com.galtavan.pirate.dwarf.R;

class YesButtonClickListener implements View.OnClickListener {

    final GameFragment fragment;
    final FragmentManager manager;

    YesButtonClickListener(GameFragment fragment, FragmentManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_yes) {
            //Pop the back stack.
            manager.popBackStack();
        }
    }
}
