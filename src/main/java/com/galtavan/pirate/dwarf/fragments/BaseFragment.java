package com.galtavan.pirate.dwarf.fragments;

import android.app.Fragment;

/**
 * Base class for the fragments of the app. It just extends the Fragment class.
 */
public abstract class BaseFragment extends Fragment {
}
