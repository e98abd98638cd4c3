/*
 * Abstract parent of MainActivity that adds no members of its own.
 */
package com.galtavan.pirate.dwarf.activities;

public abstract class BaseActivity extends com.google.a.a.a.a_2
{

    public BaseActivity()
    {
    }
}
