/*
 * Click handler for the exit dialog that MainActivity.onBackPressed shows: a click on the view
 * with id button_yes pops the top fragment off the back stack, and any other view does nothing.
 */
package com.galtavan.pirate.dwarf.activities;

import android.app.FragmentManager;
import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener
{

    final MainActivity activity;
    final FragmentManager fragmentManager;

    BackClickListener(MainActivity mainactivity, FragmentManager fragmentmanager)
    {
        activity = mainactivity;
        fragmentManager = fragmentmanager;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == com.galtavan.pirate.dwarf.R.id.button_yes)
        {
            fragmentManager.popBackStack();
        }
    }
}
