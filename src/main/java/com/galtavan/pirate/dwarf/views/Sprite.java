/*
 * Base for sprites. draw wraps the subclass's onDraw in a rotation about the position and a scale
 * about the Transform pivot, and advances a frame index on a timer. Subclasses set width, height
 * and position, and may fill frames for getFrame and getCurrentFrame. The canvas is saved and
 * restored around each draw, so one sprite's transform does not carry into the next.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class Sprite {

    protected Context context;

    public RectF bounds;
    protected Transform transform;

    protected float width;
    protected float height;
    protected int frameCount;
    protected int alpha;
    protected long lastFrameTime;
    protected long frameDelay;
    protected int frameIndex;
    protected PointF position;
    protected String name;


    /**
     * A raw List of Bitmaps; getFrame and getCurrentFrame cast each entry back.
     */
    List frames = new ArrayList<Bitmap>();

    protected Paint paint;

    public Sprite(Context context) {
        position = new PointF();
        transform = new Transform(this);
        bounds = new RectF();
        alpha = 255;
        lastFrameTime = 0;
        frameDelay = 10;
        // frameIndex starts at 1. While frameCount stays 0, draw's timed branch never runs and the
        // index stays at 1.
        frameIndex = 1;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    private void drawWithTransform(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.rotate(transform.rotation, position.x, position.y);
        canvas.scale(transform.scale.x, transform.scale.y, transform.pivotX, transform.pivotY);
        onDraw(canvas, paint);
        canvas.restore();
    }

    protected Bitmap getFrame(int index) {
        return (Bitmap)frames.get(index);
    }

    protected abstract void onDraw(Canvas canvas, Paint paint);

    public void draw(Canvas canvas, Paint paint) {
        // Both branches draw. The timed branch also advances frameIndex once more than frameDelay
        // ms have passed.
        if (System.currentTimeMillis() - lastFrameTime > frameDelay && frameIndex <= frameCount) {
            lastFrameTime = System.currentTimeMillis();
            drawWithTransform(canvas, paint);
            // The index stops at frameCount - 1: with frameCount 4 it goes 1, 2, 3 and then stays.
            if (frameIndex < frameCount - 1) {
                frameIndex++;
            }
        } else {
            drawWithTransform(canvas, paint);
        }
    }

    public Bitmap getCurrentFrame() {
        return (Bitmap)frames.get(frameIndex);
    }

    /**
     * Unlike the bounds field, this is built fresh from the current position and size.
     */
    public RectF getBounds() {
        return new RectF(this.position.x, this.position.y, this.position.x + width, this.position.y + height);
    }
}
