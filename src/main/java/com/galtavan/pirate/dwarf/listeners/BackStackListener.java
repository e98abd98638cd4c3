/*
 * Implemented by MainActivity, whose popFragment pops the fragment back stack.
 */
package com.galtavan.pirate.dwarf.listeners;

public interface BackStackListener
{

    public abstract void popFragment();
}
