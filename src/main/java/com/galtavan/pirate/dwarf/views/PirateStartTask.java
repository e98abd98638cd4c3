package com.galtavan.pirate.dwarf.views;

/**
 * Runs 800 ms after startRound and starts the pirate's animation.
 */
class PirateStartTask implements Runnable {
    final GameView gameView;

    PirateStartTask(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void run() {
        this.gameView.pirate.startAnimation();
    }
}
