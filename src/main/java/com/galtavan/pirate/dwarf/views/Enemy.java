/*
 * Moves one obstacle right to left across the game view and reports its fate through public flags.
 * The type chosen at construction fixes its frame set, points, mirrored flag and draw scale. Each
 * onDraw draws the trailing debris and the current frame, then moves the enemy. It drifts left
 * while sinking toward mid-screen, or drops straight down once GameView sets falling after a
 * cannon-ball hit. GameView takes it out of its list when removed is set and, when landed is also
 * set, shows a DestroyEffect.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.game.GameScale;
import com.galtavan.pirate.dwarf.sound.NetworkUtils;
import com.galtavan.pirate.dwarf.sound.NullConsumer;

import java.util.ArrayList;
import java.util.List;

public class Enemy extends Sprite {
    private final float groundHeight;
    private EnemyType type;
    private List debris = new ArrayList();
    protected boolean mirrored = true;
    private int points;
    /**
     * removed ends drawing; landed is set only together with removed, after a fall reaches the
     * ground; falling is set by GameView and stops the leftward motion.
     */
    public boolean removed = false, falling = false, landed = false;
    private int darkColor = Color.parseColor("#892424");
    private int brightColor = Color.parseColor("#F2FF58");
    private Bitmap debrisBitmap;
    private float screenWidth;
    private float screenHeight;

    public Enemy(Context context, EnemyType type) {
        super(context);
        this.type = type;
        float scale = 2;
        // setupType must run before loadFrames, which reads the name and frameCount that setupType
        // sets.
        setupType();
        loadFrames();
        if (this.type == EnemyType.SWORD) {
            scale = 1.5f;
        } else if (this.type == EnemyType.BARREL) {
            scale = 1.8f;
        } else if (this.type == EnemyType.MUG) {
            scale = 2f;
        } else if (this.type == EnemyType.CANNON) {
            // Overwritten by GameView.spawnEnemy, which sets 120 for every enemy it spawns.
            frameDelay = 15;
            scale = 1.2f;
        } else if (this.type == EnemyType.BOAT) {
            scale = 1.5f;
        } else if (this.type == EnemyType.SKULL || this.type == EnemyType.ANCHOR) {
            scale = 1.4f;
        } else if (this.type == EnemyType.TREASURE_BOX) {
            scale = 1.0f;
        }

        NullConsumer.consume(this.type);

        // Size is the first frame's size times the scale: a 40 by 30 SWORD frame at scale 1.5
        // gives 60 by 45.
        width = ((Bitmap) frames.get(0)).getWidth() * scale;
        if (this.type == EnemyType.MUG) {
            width += 10;
        }
        height = ((Bitmap) frames.get(0)).getHeight() * scale;

        initScreenSize();
        groundHeight = NetworkUtils.getDimension(this.context, R.dimen.ground_height);
        debrisBitmap = NetworkUtils.loadBitmap(context, R.drawable.particle);
    }

    private void drawDebris(Canvas canvas) {
        // Iterates an array copy so that finished particles can be removed from debris inside the
        // loop.
        Fade[] copy = new Fade[debris.size()];
        debris.toArray(copy);
        for (int i = 0; i < copy.length; i++) {
            Fade particle = copy[i];
            // Particles follow the enemy each frame: their stored offsets are added to the enemy's
            // position, vertically from its middle.
            particle.position.x = this.position.x + particle.offsetX;
            particle.position.y = this.position.y + this.height / 2 + particle.offsetY;
            particle.draw(canvas, paint);
            if (particle.finished) {
                debris.remove(particle);
            }
        }
    }

    private void configure(String name, int frameCount, boolean mirrored) {
        this.name = name;
        this.frameCount = frameCount;
        this.mirrored = mirrored;
    }

    private void initScreenSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    /**
     * Sets the frame set, the mirrored flag and points for each type. Mirrored types can hit the
     * pirate and give a green label. The points are shown and passed to the listener, and they are
     * negative for unmirrored types.
     */
    private void setupType() {
        // Each of the eight EnemyType constants has a case, so name and frameCount are always set
        // before frames load.
        switch (type) {
            case SWORD:
                configure("sword_%d", 8, true);
                points = 20;
                break;
            case BARREL:
                configure("barrel_%d", 6, false);
                points = -20;
                break;
            case MUG:
                configure("mug_%d", 8, false);
                points = -10;
                break;
            case CANNON:
                configure("cannon_ball_%d", 34, true);
                points = 30;
                break;
            case SKULL:
                configure("skull_%d", 8, true);
                points = 50;
                break;
            case ANCHOR:
                configure("anchor_%d", 6, false);
                points = -30;
                break;
            case BOAT:
                configure("boat_%d", 8, true);
                points = 40;
                break;
            case TREASURE_BOX:
                configure("box_%d", 12, true);
                points = 60;
                break;
        }
    }

    private void loadFrames() {
        // Frames are added in index order 1 to frameCount, so frames.get(0), which is used for
        // sizing, is the first one.
        for (int i = 1; i <= frameCount; i++) {
            int res = NetworkUtils.getResourceId(context, i, name);
            frames.add(NetworkUtils.loadBitmap(context, res));
        }
    }

    private void spawnDebris() {
        // At most 10 particles exist at once; one more is added per frame while the enemy is not
        // falling.
        if (debris.size() >= 10) return;
        final Fade downEffect = new Fade(context, 0);
        downEffect.image = debrisBitmap;
        // Square particle whose side comes from randomInRange(8, 28).
        final int size = NetworkUtils.randomInRange(8, 28);
        downEffect.width = size;
        downEffect.height = size;
        debris.add(downEffect);
    }

    public int getPoints() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas, Paint paint) {
        if (!removed) {
            final Bitmap frame = (Bitmap) frames.get(frameIndex);
            final Rect srcRect = new Rect(0, 0, frame.getWidth(), frame
                    .getHeight());
            bounds = new RectF(position.x, position.y,
                    position.x + this.width, position.y + this.height);

            canvas.save();
            drawDebris(canvas);
            canvas.drawBitmap(frame, srcRect, bounds, this.paint);
            canvas.restore();

            // Wraps after the last frame: with 8 frames, index 7 is drawn and then reset to 0.
            if (frameIndex >= frames.size() - 1) {
                frameIndex = 0;
            }

            NullConsumer.consume("SpeedX: " + GameScale.getInstance().getSpeed());
            // Horizontal motion stops while falling, so a hit enemy drops straight down.
            if (!falling) position.x -= GameScale.getInstance().getSpeed();

            // Leaving the left edge sets removed; landed is not set here.
            if (position.x < 0) {
                removed = true;
                debris.clear();
            }

            if (!falling) {
                spawnDebris();
                // Only enemies above mid-screen sink, by sinkSpeed per frame, until they reach
                // screenHeight / 2; those spawned lower keep their height.
                if (position.y < screenHeight / 2) {
                    position.y += GameScale.getInstance().getSinkSpeed();
                }
            } else {
                // Falls until its middle reaches the ground line. With screenHeight 1080,
                // groundHeight 150 and height 80, y must reach 890. Debris is cleared on every
                // falling frame.
                if (position.y < screenHeight - groundHeight - this.height * 0.5f) {
                    position.y += GameScale.getInstance().getFallSpeed();
                    debris.clear();
                } else {
                    removed = true;
                    landed = true;
                }
            }
        }
    }
}
