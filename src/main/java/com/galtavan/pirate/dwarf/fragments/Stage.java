package com.galtavan.pirate.dwarf.fragments;

/**
 * Declared in play order; ordinal() runs from 0 for FIRST to 5 for SIXTH, the last, past 1200
 * points.
 */
enum Stage {
    /* All the stages. */
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH;
}
