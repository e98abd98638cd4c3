package com.galtavan.pirate.dwarf.listeners;

/**
 * Neither method has a body, so implementers must define both.
 */
public interface SoundListener
{

    public abstract void onSoundFinished(int i);

    public abstract void onSoundsReady();
}
