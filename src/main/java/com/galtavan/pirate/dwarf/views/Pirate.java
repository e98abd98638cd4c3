/*
 * Draws the player's figure and owns the cannon balls it fires. GameView sets the phase with
 * setState, calls launchProjectile on a valid tap and reads getCurrentFrame for pixel hits;
 * PirateStartTask turns animation on. Until then onDraw shows the idle frame. Once animating,
 * frames come from the current set while alpha rises, and balls are drawn during a kick that still
 * has one in flight.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.sound.NetworkUtils;
import com.galtavan.pirate.dwarf.sound.NullConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Has three frame sets: prep for START, kick for KICK and hit for HIT. A fixed
 * idle frame is shown while not animating.
 */
public class Pirate extends Sprite {

    /**
     * Shared with GameView, which removes balls that hit or leave the screen and allows a new shot
     * only while this list is empty.
     */
    public List projectiles = new ArrayList();
    private Bitmap currentFrame;
    private List hitFrames = new ArrayList();
    private List kickFrames = new ArrayList();
    private List prepFrames = new ArrayList();
    private boolean animating = false;
    ShotPhase state = ShotPhase.START;
    private final Bitmap idleFrame;

    public Pirate(Context context) {
        super(context);

        // Points frames at prepFrames before any bitmap loads, so frames.clear() below and
        // loadPrepFrames both work on that same list.
        setStartState();
        idleFrame = NetworkUtils.loadBitmap(context, R.drawable.pirate_prep_1);
        // Starts invisible; onDraw fades it in only while animating.
        alpha = 0;

        kickFrames.clear();
        hitFrames.clear();
        frames.clear();
        loadPrepFrames();
        loadHitFrames();
        loadKickFrames();
    }

    private boolean hasActiveKick(){
        // Balls are drawn only in KICK with one in flight; after HIT, a remaining ball stays in
        // the list but is not drawn.
        return projectiles != null && projectiles.size() > 0 && state == ShotPhase.KICK;
    }

    private void loadPrepFrames() {
        for (int i = 1; i <= 10; i++) {
            int res = NetworkUtils.getResourceId(context, i, "pirate_prep_%d");
            prepFrames.add(NetworkUtils.loadBitmap(context, res));
        }
    }

    private void loadKickFrames() {
        for (int i = 1; i <= 10; i++) {
            int res = NetworkUtils.getResourceId(context, i, "pirate_kick_%d");
            kickFrames.add(NetworkUtils.loadBitmap(context, res));
        }
    }

    private void loadHitFrames() {
        for (int i = 1; i <= 9; i++) {
            int res = NetworkUtils.getResourceId(context, i, "pirate_hit_%d");
            hitFrames.add(NetworkUtils.loadBitmap(context, res));
        }
    }

    private void setStartState() {
        name = "pirate_prep_%d";
        // Each set method swaps frames to a prebuilt list and restarts at index 1; no bitmap is
        // loaded here.
        frameIndex = 1;
        frameDelay = 40;
        frameCount = 10;
        frames = prepFrames;
    }

    private void setKickState() {
        name = "pirate_kick_%d";
        frameIndex = 1;
        frameDelay = 50;
        lastFrameTime = 0;
        frameCount = 10;
        frames = kickFrames;
        NullConsumer.consume(frames.size());
    }

    private void setHitState() {
        name = "pirate_hit_%d";
        frameIndex = 1;
        frameDelay = 50;
        lastFrameTime = 0;
        frameCount = 9;
        frames = hitFrames;
    }

    public void stopAnimation() {
        animating = false;
    }

    public void startAnimation() {
        animating = true;
    }

    public void setState(ShotPhase state) {
        this.state = state;
        // Any other ShotPhase value is stored but leaves frames unchanged.
        if (this.state == ShotPhase.START) {
            setStartState();
        } else if (this.state == ShotPhase.KICK) {
            setKickState();
        } else if (this.state == ShotPhase.HIT) {
            setHitState();
        }
    }

    public void launchProjectile(PointF target) {
        final float density = context.getResources().getDisplayMetrics().density;
        final CannonBall ball = new CannonBall(context);
        // Ball size and offset are in dp: at density 2 the ball is 50 px square and starts 100 px
        // below the pirate's top.
        ball.width = 25 * density;
        ball.height = 25 * density;
        ball.position.x = this.width;
        ball.position.y = 50 * density + this.position.y;
        ball.setTarget(target);
        projectiles.add(ball);
    }

    @Override
    protected void onDraw(final Canvas canvas, Paint paint) {
        if (!animating) {
            currentFrame = idleFrame;
            // Held at 1 while idle, so animation resumes from the same index each time.
            frameIndex = 1;
        } else {
            currentFrame = getFrame(frameIndex);
            // Fades in by 20 per animated frame from 0: 20, 40 and so on to 240, then 260 is
            // clamped to 255 on the 13th frame.
            alpha += 20;
            if (alpha > 255) {
                alpha = 255;
            }
        }

        final Rect srcRect = new Rect(0, 0, currentFrame.getWidth(),
                currentFrame.getHeight());
        bounds = new RectF(position.x, position.y,
                position.x + this.width, position.y + this.height);

        canvas.save();
        // Sets alpha on the paint passed in, which is GameView's shared paint that GameThread also
        // hands to DestroyEffect.
        paint.setAlpha(alpha);
        canvas.drawBitmap(currentFrame, srcRect, bounds, paint);
        canvas.restore();

        if (hasActiveKick()) {
            for (CannonBall ball : (List<CannonBall>) projectiles) {
                ball.draw(canvas, this.paint);
            }
        }
    }
}
