/*
 * Enumerates three shot phases: START, HIT and KICK.
 */
package com.galtavan.pirate.dwarf.views;

public enum ShotPhase {
    START, HIT, KICK
}
