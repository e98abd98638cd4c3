/*
 * Keeps one shared SoundPool and plays sounds by keys the caller chooses; load maps each key to a
 * pool sample id. init creates the pool and the map, and must run before load or play. Every play
 * also schedules a StopSoundTask three seconds later, which stops the oldest recorded stream, so
 * streams end in play order.
 */
package com.galtavan.pirate.dwarf.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import java.util.HashMap;
import java.util.Vector;

public class SoundManager {

  private static SoundManager instance;
  SoundPool soundPool;
  private HashMap soundIds;
  private Context context;
  private AudioManager audioManager;
  private Vector loadedKeys = new Vector();
  Vector activeStreams = new Vector();
  private Handler handler = new Handler();

  private SoundManager() {

  }

  public static SoundManager getInstance() {
    if (instance == null) {
      instance = new SoundManager();
    }
    return instance;
  }

  public void play(int index) {

    if (loadedKeys.contains(index)) {
      int streamId = soundPool.play((Integer) soundIds.get(index), 1f, 1f, 1, 0, 1f);
      activeStreams.add(streamId);

      // E.g. sounds played at 0 s and 1 s are stopped at 3 s and 4 s, oldest first.
      handler.postDelayed(new StopSoundTask(this), 3000);
    }
  }

  public void load(int key, int resId) {
    loadedKeys.add(key);
    soundIds.put(key, soundPool.load(context, resId, 1));
  }

  public void init(Context context) {
    this.context = context;
    soundPool = new SoundPool(5,/*max streams*/
            AudioManager.STREAM_MUSIC, 0);
    soundIds = new HashMap();

    audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
  }

}
