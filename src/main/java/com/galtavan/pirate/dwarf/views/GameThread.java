package com.galtavan.pirate.dwarf.views;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

/**
 * The render loop. lock guards paused, and waiting on it parks the loop while the game is paused.
 */
class GameThread extends Thread {
    final GameView gameView;
    private Object lock;

    public GameThread(GameView gameView, SurfaceHolder surfaceHolder) {
        this.gameView = gameView;
        gameView.surfaceHolder = surfaceHolder;
        lock = new Object();

        gameView.paused = false;
    }

    public void pause() {
        synchronized (lock) {
            gameView.paused = true;
        }
        if (gameView.handler != null) {
            // Pausing cancels pending spawns, so resumeGame has to schedule them again.
            gameView.handler.removeCallbacksAndMessages(null);
        }
        gameView.running = false;
    }

    public void resumeGame() {
        gameView.running = true;

        Thread.State state = getState();
        boolean start = false;
        // A Thread can be started only once. Later resumes wake the waiting loop through notifyAll
        // instead.
        if (state == Thread.State.NEW) {
            start();
            start = true;
        }


        synchronized (lock) {
            gameView.paused = false;
            lock.notifyAll();
        }

        // On the first start, startRound schedules spawning, so only later resumes post a spawn
        // here.
        if (!start) gameView.scheduleSpawn();
    }

    @Override
    public void run() {
        // running is checked only between frames, after any wait on the lock. A pause that comes
        // between the wait and that check clears running too, so a paused loop goes on to the wait
        // rather than ending where resumeGame cannot start it again.
        while (gameView.running || gameView.paused) {
            if (gameView.surfaceHolder.getSurface().isValid()) {
                try {
                    // lockCanvas can return null. The finally block posts only a canvas that was
                    // actually locked.
                    gameView.canvas = gameView.surfaceHolder.lockCanvas();
                    if (gameView.canvas != null) {
                        gameView.canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
                        // Enemies are drawn only during a round.
                        if (gameView.enemies.size() > 0 && gameView.started) {
                            gameView.drawEnemies(gameView.canvas);
                        }

                        gameView.drawPirate(gameView.canvas);

                        if (gameView.destroyEffect != null) {
                            gameView.destroyEffect.draw(gameView.canvas, gameView.paint);
                        }
                    }

                } finally {
                    if (gameView.canvas != null)
                        gameView.surfaceHolder.unlockCanvasAndPost(gameView.canvas);
                }
            }

            synchronized (lock) {
                // Rechecks paused after every wake-up. resumeGame ends the wait; an interrupt, sent
                // when the view is discarded, ends the thread.
                while (gameView.paused) {
                    try {
                        lock.wait();

                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }
}
