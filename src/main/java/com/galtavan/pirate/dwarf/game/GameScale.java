/*
 * Keeps the game's movement values in a lazily created singleton, all derived from one scale
 * factor. Callers set the scale and then call recalculate to fill speed, sink speed, fall speed
 * and range. levelUp then raises speed by a fixed step and plays the level-up sound.
 */
package com.galtavan.pirate.dwarf.game;

import com.galtavan.pirate.dwarf.sound.SoundManager;

public class GameScale
{

    private static GameScale instance = null;
    private float sinkSpeed;
    private float fallSpeed;
    private float range;
    private float scale;
    private float speed;

    private GameScale()
    {
    }

    public static GameScale getInstance()
    {
        if (instance == null)
        {
            instance = new GameScale();
        }
        return instance;
    }

    /**
     * Call after setScale; the values stay 0 until then. For example, scale 1.5 gives speed 6,
     * sink speed 3, fall speed 7.5 and range 45.
     */
    public void recalculate()
    {
        speed = 4F * scale;
        sinkSpeed = 2.0F * scale;
        fallSpeed = 5F * scale;
        range = 30F * scale;
    }

    public void setScale(float f)
    {
        scale = f;
    }

    public float getScale()
    {
        return scale;
    }

    public void levelUp()
    {
        // The step is not scaled: at scale 1.5 speed goes 6, 8, 10, and the next recalculate
        // resets it to 6.
        speed = 2.0F + speed;
        // MainActivity loads R.raw.level_up under key 2.
        SoundManager.getInstance().play(2);
    }

    public float getSpeed()
    {
        return speed;
    }

    public float getSinkSpeed()
    {
        return sinkSpeed;
    }

    public float getFallSpeed()
    {
        return fallSpeed;
    }
}
