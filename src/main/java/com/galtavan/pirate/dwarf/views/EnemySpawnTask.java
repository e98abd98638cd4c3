/*
 * Runs the spawn loop on GameView's handler: each run adds one enemy and then reposts itself.
 */
package com.galtavan.pirate.dwarf.views;

import com.galtavan.pirate.dwarf.sound.NetworkUtils;

class EnemySpawnTask implements Runnable {
    final GameView gameView;

    EnemySpawnTask(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void run() {
        gameView.spawnEnemy();
        int delaySeconds = NetworkUtils.randomInRange(1, 3);
        // The chain ends once started is false.
        if (gameView.started) {
            gameView.handler.postDelayed(this, delaySeconds * 1000);
        }
    }
}
