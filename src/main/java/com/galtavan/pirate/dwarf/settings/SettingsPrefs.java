/*
 * Static helpers that store the high score and the music switch in one private SharedPreferences
 * file. Each public getter and setter fixes its key and default and routes through the protected
 * read and save helpers, which open the same file on every call. Each save hands a key-and-value
 * string to NullConsumer before writing.
 */
package com.galtavan.pirate.dwarf.settings;

import android.content.Context;

import com.galtavan.pirate.dwarf.sound.NullConsumer;

public class SettingsPrefs
{

    public SettingsPrefs()
    {
    }

    protected static int readInt(Context context, String key, int defaultValue)
    {
        // Every setting lives in the private file pirateDwarfPrefs; reads and writes must
        // use the same name.
        return context.getSharedPreferences("pirateDwarfPrefs", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static int getHighScore(Context context)
    {
        // Returns 0 until setHighScore has stored a score.
        return readInt(context, "highscore", 0);
    }

    public static boolean isMusicEnabled(Context context)
    {
        // Music defaults to on, so a fresh install starts the music service from MainActivity.
        return readBoolean(context, "musicEnabled", true);
    }

    protected static boolean readBoolean(Context context, String key, boolean defaultValue)
    {
        return context.getSharedPreferences("pirateDwarfPrefs", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void setHighScore(Context context, int score)
    {
        saveInt(context, "highscore", score);
    }

    protected static void saveInt(Context context, String key, int value)
    {
        NullConsumer.consume(key + ": " + value);
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("pirateDwarfPrefs", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // commit blocks the caller until the write completes, and its boolean success result is
        // dropped here.
        editor.commit();
    }

    protected static void saveBoolean(Context context, String key, boolean value)
    {
        NullConsumer.consume(key + ": " + value);
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("pirateDwarfPrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // Same write path as saveInt, but for a boolean value.
        editor.commit();
    }

    public static void setMusicEnabled(Context context, boolean enabled)
    {
        saveBoolean(context, "musicEnabled", enabled);
    }
}
