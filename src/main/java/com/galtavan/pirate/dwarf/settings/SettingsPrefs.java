package com.galtavan.pirate.dwarf.settings;

import android.content.Context;

import com.galtavan.pirate.dwarf.sound.NullConsumer;

public class SettingsPrefs
{

    public SettingsPrefs()
    {
    }

    protected static int readInt(Context context, String s, int i)
    {
        // Every setting lives in the private (mode 0) file pirateDwarfPrefs; reads and writes must
        // use the same name.
        return context.getSharedPreferences("pirateDwarfPrefs", 0).getInt(s, i);
    }

    public static int getHighScore(Context context)
    {
        // Returns 0 until a high score has been saved.
        return readInt(context, "highscore", 0);
    }

    public static boolean isMusicEnabled(Context context)
    {
        // Music counts as on until it is explicitly set.
        return readBoolean(context, "musicEnabled", true);
    }

    protected static boolean readBoolean(Context context, String s, boolean flag)
    {
        return context.getSharedPreferences("pirateDwarfPrefs", 0).getBoolean(s, flag);
    }

    public static void setHighScore(Context context, int i)
    {
        // Overwrites unconditionally: a lower value replaces a higher one.
        saveInt(context, "highscore", i);
    }

    protected static void saveInt(Context context, String s, int i)
    {
        NullConsumer.consume((new StringBuilder()).append(s).append(": ").append(i).toString());
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("pirateDwarfPrefs", 0).edit();
        editor.putInt(s, i);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    protected static void saveBoolean(Context context, String s, boolean flag)
    {
        NullConsumer.consume((new StringBuilder()).append(s).append(": ").append(flag).toString());
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("pirateDwarfPrefs", 0).edit();
        editor.putBoolean(s, flag);
        editor.commit();
    }

    public static void setMusicEnabled(Context context, boolean flag)
    {
        saveBoolean(context, "musicEnabled", flag);
    }
}
