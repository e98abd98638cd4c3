/*
 * Hosts the game on a SurfaceView. start() measures the screen, builds the render thread and the
 * pirate, starts the thread and opens a round. Spawn tasks posted on handler add enemies, and
 * touches fire cannon balls. GameThread draws every frame, calling drawEnemies to move enemies,
 * detect pirate and ball hits and create DestroyEffects. paused, running and started gate this
 * work, and handler's pending posts are cleared on pause, on a pirate hit and when a round stops.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.game.GameScale;
import com.galtavan.pirate.dwarf.listeners.SoundListener;
import com.galtavan.pirate.dwarf.sound.NetworkUtils;
import com.galtavan.pirate.dwarf.sound.NullConsumer;
import com.galtavan.pirate.dwarf.sound.SoundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    Pirate pirate;
    Canvas canvas;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    SurfaceHolder surfaceHolder;
    private Context context;
    private GameThread gameThread;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Synchronized because spawn tasks add to it and stopRound clears it while GameThread draws
     * and removes enemies.
     */
    List enemies = Collections.synchronizedList(new ArrayList());
    DestroyEffect destroyEffect;
    /**
     * GameThread keeps looping while either flag is true; pause clears running and sets paused,
     * and resumeGame does the reverse.
     */
    boolean paused, running;
    /**
     * Set by startRound and cleared by stopRound; enemies are drawn, taps fire and the spawn task
     * reposts only while it is true.
     */
    boolean started = false;
    Handler handler = new Handler();
    private int enemyCount = 0;
    private float touchX, touchY;
    private SoundListener enemyDownListener;
    private float groundHeight;

    public GameView(Context context) {
        super(context);
        this.context = context;
    }

    public GameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    void drawPirate(Canvas canvas) {
        pirate.draw(canvas, paint);
    }

    /**
     * Runs on the game thread once per frame. It walks an array copy so that removing from enemies
     * inside the loop is allowed; the copy is taken in one call, as the UI thread adds and clears
     * enemies meanwhile.
     */
    final void drawEnemies(final Canvas canvas) {
        Enemy[] copy = (Enemy[]) enemies.toArray(new Enemy[0]);
        for (int i = 0; i < copy.length; i++) {
            Enemy sprite = copy[i];
            sprite.draw(canvas, paint);
            if (sprite.removed) {
                enemies.remove(sprite);
            }

            if (sprite.landed) {
                // landed comes together with removed, so the enemy has just left the list and this
                // runs once per landing; any earlier effect is replaced.
                destroyEffect = new DestroyEffect(context, sprite.mirrored, sprite.getPoints());
                destroyEffect.width = NetworkUtils.getDimension(context, R.dimen.destroy_size);
                destroyEffect.height = NetworkUtils.getDimension(context, R.dimen.destroy_size);
                destroyEffect.position.x = sprite.position.x;
                destroyEffect.position.y = sprite.position.y;
            }

            float enemyX = sprite.position.x;
            float enemyY = sprite.position.y;

            // pixel check against the pirate's current frame
            if (pirate.getBounds().intersect(sprite.getBounds()) && !sprite.removed && sprite
                    .mirrored){
                // Offset into the pirate's frame, measured from its right and bottom edges back to
                // the enemy's top-left: a pirate at x 20 with width 200 and an enemy at x 150 give
                // pixelX 70.
                int pixelX = (int) (pirate.position.x + pirate.width - enemyX);
                int pixelY = (int) (pirate.position.y + pirate.height - enemyY);
                if (pixelX < pirate.getCurrentFrame().getWidth() && pixelY < pirate
                        .getCurrentFrame().getHeight() && pirate.getCurrentFrame().getPixel(pixelX,
                        pixelY) != Color.TRANSPARENT) {
                    // Marking the enemy removed keeps it from hitting again next frame;
                    // onPirateHit then cancels pending spawns.
                    SoundManager.getInstance().play(3);
                    pirate.setState(ShotPhase.HIT);
                    sprite.removed = true;
                    onPirateHit();
                }
            }

            if (pirate.projectiles != null) {
                // Iterates a copy so that balls can be removed from projectiles during the loop.
                for (CannonBall ball : new ArrayList<CannonBall>((List<CannonBall>) pirate.projectiles)) {
                    if (ball == null) {
                        continue;
                    }

                    Rect spriteRect = new Rect();
                    sprite.bounds.roundOut(spriteRect);

                    RectF ballRectF = ball.getBounds();
                    Rect ballRect = new Rect();
                    ballRectF.roundOut(ballRect);

                    if (Rect.intersects(ballRect, spriteRect)) {
                        // The enemy drops instead of being removed and is scored now; its later
                        // landing brings the DestroyEffect.
                        sprite.falling = true;
                        //collision detected!
                        pirate.projectiles.remove(ball);
                        notifyEnemyDown(sprite.getPoints());
                    }

                    // Off-screen balls are cleared only inside this loop, which runs while at
                    // least one enemy is listed; until then a ball that has left the screen still
                    // counts against the one-ball limit in onTouchEvent.
                    if (ball.offScreen) {
                        pirate.projectiles.remove(ball);
                    }
                }
            }
        }
    }

    final void scheduleSpawn() {
        // The first spawn comes 800 ms after a round starts or the game resumes; later ones come
        // from the task reposting itself.
        int delayMillis = 800;
        handler.postDelayed(new EnemySpawnTask(this), delayMillis);
    }

    final void spawnEnemy() {
        EnemyType enemyType = getEnemyType();
        final Enemy enemy = new Enemy(context, enemyType);
        // Starts 20 px past the right edge and slides in; the y range needs groundHeight, which
        // initPirate sets.
        enemy.position.x = screenWidth + 20;
        enemy.position.y = NetworkUtils.randomInRange(20, (int) groundHeight);
        // Replaces every type's own frame delay, including the 15 that the Enemy constructor gives
        // CANNON.
        enemy.frameDelay = 120;
        enemies.add(enemy);
        enemyCount++;
    }

    private void initPirate() {
        final float groundHeight = NetworkUtils.getDimension(context, R.dimen.ground_height);
        final float size = NetworkUtils.getDimension(context, R.dimen.pirate_size);
        this.groundHeight = groundHeight;
        pirate = new Pirate(context);
        pirate.width = size;
        pirate.height = size;
        // y places the pirate's bottom 30 px below the ground line: screenHeight 1080, size 300
        // and groundHeight 150 give y 660.
        pirate.position.x = 20 * GameScale.getInstance().getScale();
        pirate.position.y = screenHeight - pirate.height - groundHeight + 30;
    }

    private void initSurface() {
        SurfaceHolder surfaceHolder = getHolder();
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(this);
            // An alpha format lets the per-frame CLEAR fill leave transparent pixels, and
            // setZOrderOnTop puts the surface above the window.
            surfaceHolder.setFormat(PixelFormat.RGBA_8888);
            // gameThread exists only after this point, so setPaused does nothing until start() has
            // run.
            gameThread = new GameThread(this, getHolder());
            setZOrderOnTop(true);
        }
    }

    private void initScreenSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    private void setRunning(final boolean run) {
        if (!run) {
            gameThread.pause();
        } else {
            gameThread.resumeGame();
        }
    }

    public void start() {
        // Order matters: the screen size comes before initPirate, which uses screenHeight; the
        // thread before setRunning; the pirate before startRound.
        initScreenSize();
        initPaint();
        initSurface();
        initPirate();
        // This first resume starts GameThread and schedules no spawn; startRound schedules it.
        setRunning(true);
        startRound();
    }

    public void notifyEnemyDown(int points) {
        if (enemyDownListener != null) {
            enemyDownListener.onEnemyDown(points);
        }
    }

    public void startRound() {
        if (pirate != null) {
            pirate.setState(ShotPhase.START);
            // Posted through a new Handler, so the removeCallbacksAndMessages calls on handler in
            // pause, stopRound and onPirateHit do not cancel it.
            new Handler().postDelayed(new PirateStartTask(this), 800);
        }
        started = true;
        scheduleSpawn();
    }

    public void stopRound() {
        enemies.clear();
        started = false;
        // Cancels the pending spawn task, which ends the spawn chain until the next startRound.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPaused() {
        return paused;
    }

    public void resetPirate() {
        if (pirate != null) {
            pirate.stopAnimation();
            pirate.alpha = 0;
        }
    }

    public void onPirateHit() {
        if (enemyDownListener != null) {
            enemyDownListener.onPirateHit();
        }

        handler.removeCallbacksAndMessages(null);
    }

    public EnemyType getEnemyType() {
        return EnemyType.randomType();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        touchX = event.getX();
        touchY = event.getY();
        // started is tested first, so taps before any round never touch pirate. A shot needs the
        // finger lifted right of the pirate plus 10 px (beyond 330 for x 20 and width 300), above
        // the ground line, with no ball in flight.
        if (started && action == MotionEvent.ACTION_UP && touchX > pirate.position.x + pirate.width
                + 10 && touchY < screenHeight - groundHeight && pirate.projectiles
                .size() <= 0) {
            pirate.setState(ShotPhase.KICK);
            pirate.launchProjectile(new PointF(touchX, touchY));
            SoundManager.getInstance().play(1);
        }
        // Returns true for every event so the rest of the gesture, including ACTION_UP, keeps
        // arriving.
        return true;
    }

    public void setEnemyDownListener(SoundListener listener) {
        this.enemyDownListener = listener;
    }

    public void setPaused(boolean pause) {
        // Resuming also reschedules spawning, which pause cancelled.
        if (gameThread == null) return;
        if (pause) {
            gameThread.pause();
        } else {
            gameThread.resumeGame();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        NullConsumer.consume("surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        NullConsumer.consume("surfaceDestroyed");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view is discarded: its render thread, parked on the pause lock, ends.
        if (gameThread != null) gameThread.interrupt();
    }
}
