package com.galtavan.pirate.dwarf.sound;

/**
 * Each run stops one stream, in the order they were played. An empty list makes the run a no-op.
 */
class StopSoundTask implements Runnable {

  final SoundManager owner;

  StopSoundTask(SoundManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (!owner.activeStreams.isEmpty()) {
      // Stops the oldest stream and forgets it, so the next task stops the next one
      owner.soundPool.stop((Integer) owner.activeStreams.remove(0));
    }
  }

}
