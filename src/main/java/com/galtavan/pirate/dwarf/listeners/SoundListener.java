/*
 * Callbacks for an enemy going down with its points and for the pirate being hit.
 */
package com.galtavan.pirate.dwarf.listeners;

public interface SoundListener
{

    public abstract void onEnemyDown(int points);

    public abstract void onPirateHit();
}
