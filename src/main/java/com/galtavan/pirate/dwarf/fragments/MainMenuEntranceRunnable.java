package com.galtavan.pirate.dwarf.fragments;

/**
 * Posted from onActivityCreated with an 800 ms delay; it starts the menu's entrance animation.
 */
class MainMenuEntranceRunnable implements Runnable {

    final MainMenuFragment fragment;

    MainMenuEntranceRunnable(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped once the menu has left its activity within the 800 ms, e.g. on back.
        if (fragment.isAdded()) fragment.animateEntrance();
    }
}
