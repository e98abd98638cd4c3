/*
 * Checks the stored settings: with no stored values, the high score reads as 0 and music as
 * enabled. Each setter writes through to the shared preferences file and key that the raw reads
 * below name.
 */
package com.galtavan.pirate.dwarf.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrefsTest {

    @Test
    public void theBestScoreAndTheMusicFlagAreKeptInPirateDwarfPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, SettingsPrefs.getHighScore(context));
        assertTrue(SettingsPrefs.isMusicEnabled(context));

        SettingsPrefs.setHighScore(context, 420);
        SettingsPrefs.setMusicEnabled(context, false);
        // The stored values are read straight from the preferences, so the check covers the
        // storage keys as well as the getters.
        SharedPreferences prefs = context.getSharedPreferences("pirateDwarfPrefs", Context.MODE_PRIVATE);
        assertEquals(420, prefs.getInt("highscore", 0));
        assertFalse(prefs.getBoolean("musicEnabled", true));
        assertEquals(420, SettingsPrefs.getHighScore(context));
        assertFalse(SettingsPrefs.isMusicEnabled(context));
    }
}
