/*
 * Plays sounds through the singleton SoundManager and follows its stream list on the looper clock.
 * Each play adds a stream, and each stream is removed three seconds after it started.
 */
package com.galtavan.pirate.dwarf.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtavan.pirate.dwarf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void aLoadedKeyPlaysAnUnknownOneIsIgnoredAndEachStreamStopsThreeSecondsLater() {
        SoundManager sounds = SoundManager.getInstance();
        sounds.init(RuntimeEnvironment.getApplication());
        sounds.load(7, R.raw.hit);

        // Key 8 was never loaded, so play adds no stream and plays nothing.
        sounds.play(8);
        assertTrue(sounds.activeStreams.isEmpty());
        sounds.play(7);
        assertTrue(Sounds.played(R.raw.hit));
        assertFalse(Sounds.played(R.raw.slap));

        // Timeline: the first play is at 0 s and the second at 1 s, which gives two streams. At 3
        // s the first expires, leaving one, and at 4 s the second expires, leaving none.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sounds.play(7);
        assertEquals(2, sounds.activeStreams.size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, sounds.activeStreams.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(sounds.activeStreams.isEmpty());
    }
}
