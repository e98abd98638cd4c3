/*
 * Draws a cannon ball bitmap that moves right 18 pixels on each draw and rises toward a target
 * height, setting offScreen once it passes the display's right edge. setTarget must be called
 * before the first draw, because onDraw reads target.y.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.sound.NetworkUtils;

public class CannonBall extends Sprite {

    public boolean offScreen;
    private float screenWidth;
    private boolean landed;
    private float distance;
    private PointF target;
    private Bitmap image;

    public CannonBall(Context context) {
        super(context);

        image = NetworkUtils.loadBitmap(context, R.drawable.cannon_ball_1);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        // Both branches of Sprite.draw draw the sprite, so this delay only slows frame-index
        // changes, not movement.
        frameDelay = 10000L;
    }

    @Override
    protected void onDraw(Canvas canvas, Paint paint) {
        Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
        // dest is built before the position changes, so each draw shows the ball where it was
        // before this step.
        RectF dest = new RectF(this.position.x,  this.position.y, this.position.x + width, this.position.y + height);
        position.x += 18;
        // Starting from x = 0 on a 1080-pixel-wide display, offScreen turns true on the 60th draw.
        offScreen = position.x >= screenWidth;

        // Rise towards the target until it is reached
        if (position.y > target.y && !landed) {
            position.y -= 6;
        }

        canvas.save();
        canvas.drawBitmap(image, src, dest, paint);
        canvas.restore();
    }

    public void setTarget(PointF target) {
        this.target = target;
        distance = NetworkUtils.distance(position, target);
    }
}
