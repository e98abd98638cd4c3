package com.galtavan.pirate.dwarf.fragments;

/**
 * Declared in play order; ordinal() runs from 0 for FIRST to 4 for FIFTH.
 */
enum Stage {
    /* All the stages. */
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH;
}
