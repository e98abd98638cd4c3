package com.galtavan.pirate.dwarf.sound;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: what the app's SoundManager has played.
 */
public final class Sounds {

    public static boolean played(int resId) {
        return shadowOf(SoundManager.getInstance().soundPool).wasResourcePlayed(resId);
    }

    public static void clear() {
        shadowOf(SoundManager.getInstance().soundPool).clearPlayed();
    }
}
