package com.galtavan.pirate.dwarf.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.galtavan.pirate.dwarf.R;

/**
 * Plays the looping background track while started and listens for the sound toggle broadcast to
 * mute or unmute it.
 */
public class BackgroundMusicService extends Service {

    MediaPlayer player;
    float volume;
    private AudioManager audioManager;
    private BroadcastReceiver toggleReceiver = new MusicToggleReceiver(this);

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        player = MediaPlayer.create(this, R.raw.bg);
        player.setLooping(true);
        updateVolume();
        // The toggle receiver is active from here until onDestroy, which unregisters it. Each
        // start command registering it again would deliver every toggle twice.
        registerReceiver(toggleReceiver, new IntentFilter("pirate.dwarf.toggle.sound"));
    }

    // Sets the player volume to the current music stream volume.
    final void updateVolume() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Scales the music stream volume to the player's 0..1 range, e.g. stream level 7 of 15
        // gives about 0.47 on both channels.
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        player.setVolume(volume, volume);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();

        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stop before release, because the player cannot be used after it is released.
        player.stop();
        player.release();
        unregisterReceiver(toggleReceiver);
    }

    @Override
    public void onLowMemory() {

    }

}
