/*
 * Runs the background music service on its own, as the main activity starts it, and checks the
 * loop, its volume, the mute toggle broadcast and the cleanup on destroy. Volumes are the music
 * stream volume divided by its maximum, read from the shadow audio manager.
 */
package com.galtavan.pirate.dwarf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.galtavan.pirate.dwarf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicServiceTest {

    @Test
    public void theTrackLoopsAtTheStreamVolumeAndTheToggleMutesAndRestoresIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the track's resource URI with a 2000 ms duration and no preparation delay, so
        // the shadow media player can accept and prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bg),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        float max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // With the stream at 6, the player's volume should be 6 / max.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);

        // MainActivity starts it in both onStart and onResume.
        ServiceController<BackgroundMusicService> controller =
                Robolectric.buildService(BackgroundMusicService.class).create().startCommand(0, 1).startCommand(0, 2);
        // The player field is read after both start commands, so any later player change would
        // leave this shadow stale.
        ShadowMediaPlayer player = shadowOf(controller.get().player);
        assertTrue(controller.get().player.isPlaying());
        assertTrue(controller.get().player.isLooping());
        assertEquals(6 / max, player.getLeftVolume(), 1e-6);

        Intent toggle = new Intent("pirate.dwarf.toggle.sound");
        // The first toggle mutes to 0. The stream is then set to 9, and the second toggle restores
        // 9 / max rather than the earlier 6 / max, so the volume is read again from the stream
        // when it is restored.
        app.sendBroadcast(toggle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, player.getLeftVolume(), 0f);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        app.sendBroadcast(toggle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9 / max, player.getRightVolume(), 1e-6);

        // Destroy must release the player, which leaves the shadow in END, and must unregister the
        // toggle receiver.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(shadowOf(app).hasReceiverForIntent(toggle));
    }
}
