/*
 * Flips the owning service's music between muted and the system music volume on each toggle
 * broadcast.
 */
package com.galtavan.pirate.dwarf.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MusicToggleReceiver extends BroadcastReceiver {
    final BackgroundMusicService service;

    MusicToggleReceiver(BackgroundMusicService backgroundMusicService) {
        service = backgroundMusicService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("pirate.dwarf.toggle.sound")) {
            // A volume of 0 counts as muted; if the music stream itself is at 0, restoring gives 0
            // again.
            if (service.volume > 0) {
                service.volume = 0;
                service.player.setVolume(service.volume, service.volume);
            } else {
                service.updateVolume();
            }
        }
    }
}
