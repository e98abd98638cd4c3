/*
 * Draws a tinted bitmap that fades out and grows slightly on each draw, then stops drawing once it
 * is nearly transparent. The constructor randomizes start alpha, fade rate, maximum scale and two
 * offsets. The public image field must be set before the first draw. Callers can check finished to
 * drop the sprite.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.galtavan.pirate.dwarf.sound.NetworkUtils;

public class Fade extends Sprite {

    private int tint;
    private final int maxScale;
    public Bitmap image;
    public boolean finished = false;

    private int fadeStep = 10;
    public int offsetX, offsetY;

    public Fade(Context context, int tint) {
        super(context);
        alpha = NetworkUtils.randomInRange(100, 255);
        offsetX = NetworkUtils.randomInRange(-20, 150);
        offsetY = NetworkUtils.randomInRange(-100, 100);
        maxScale = NetworkUtils.randomInRange(1, 4);
        fadeStep = NetworkUtils.randomInRange(14, 20);
        this.tint = tint;
    }

    @Override
    protected void onDraw(Canvas canvas, Paint paint) {
        if (!finished) {
            Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
            // bounds tracks the current position so that the pivot below sits at the bitmap's
            // centre.
            bounds = new RectF(this.position.x, this.position.y, this.position.x + width, this.position.y + height);

            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

            // Multiplies the bitmap's colours by tint and adds 1.
            fill.setColorFilter(new LightingColorFilter(tint, 1));
            fill.setAlpha(alpha);

            // Each draw uses the alpha from before its own step. With alpha 100 and step 14, the
            // draws use 100, 86, 72, 58, 44, 30, 16 and 2, and the draw using 2 sets finished.
            if (alpha >= 10) {
                // Stops at 0: a negative alpha would wrap to a nearly opaque one.
                alpha = Math.max(0, alpha - fadeStep);
            } else {
                finished = true;
            }

            // Sprite.draw applies the transform before onDraw runs, so this pivot and scale take
            // effect from the next draw.
            transform.pivotX = bounds.centerX();
            transform.pivotY = bounds.centerY();
            // Grows by 0.01 per draw until the scale reaches maxScale (1–4); going from 1 to 2 takes
            // 100 draws.
            if (transform.scale.x < maxScale) {
                transform.scale.x += 0.01f;
                transform.scale.y += 0.01f;
            }

            canvas.save();
            canvas.drawBitmap(image, src, bounds, fill);
            canvas.restore();
        }

    }
}
