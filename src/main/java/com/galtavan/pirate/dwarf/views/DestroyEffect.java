/*
 * Plays a one-shot 20-frame burst where an enemy landed and, over it, shows the enemy's points as
 * a label that rises and fades. GameView makes a new instance for each landing and draws it every
 * frame. Once the last frame has been drawn, finished is set and later draws do nothing.
 */
package com.galtavan.pirate.dwarf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.galtavan.pirate.dwarf.game.GameScale;
import com.galtavan.pirate.dwarf.sound.NetworkUtils;

public class DestroyEffect extends Sprite {
    public boolean finished = false;
    /**
     * Distance of the label above the burst's center; it starts at 1 and grows by 4 per frame, so
     * after 10 frames the label is 41 px up.
     */
    private float offsetY = 1;
    private boolean success;
    private int points;

    public DestroyEffect(Context context, boolean success, int points) {
        super(context);
        frameCount = 20;
        name = "destroy_%d";
        for (int i = 1; i <= frameCount; i++) {
            int res = NetworkUtils.getResourceId(this.context, i, name);
            frames.add(NetworkUtils.loadBitmap(this.context, res));
        }
        frameDelay = 30;
        this.success = success;
        this.points = points;
    }

    @Override
    protected void onDraw(final Canvas canvas, final Paint paint) {
        if (!finished) {
            // frameIndex must stay below frameCount, because frames holds exactly 20 bitmaps.
            final Bitmap frame = (Bitmap) frames.get(frameIndex);
            final Rect srcRect = new Rect(0, 0, frame.getWidth(), frame
                    .getHeight());
            bounds = new RectF(position.x, position.y,
                    position.x + this.width, position.y + this.height);

            canvas.save();
            canvas.drawBitmap(frame, srcRect, bounds, this.paint);
            canvas.restore();

            // The last frame, index 19, is still drawn in this call, together with its label.
            if (frameIndex >= frameCount - 1) finished = true;

            canvas.save();
            final Paint paintPoints = new Paint(Paint.ANTI_ALIAS_FLAG);
            Typeface font = Typeface.createFromAsset(context.getAssets(), "slkscr.ttf");
            paintPoints.setTypeface(font);
            paintPoints.setTextSize(30 * GameScale.getInstance().getScale());
            // success comes from the enemy's mirrored flag, and mirrored types carry positive
            // points, so green marks a gain and red a loss.
            paintPoints.setColor(success ? Color.GREEN : Color.RED);
            paintPoints.setAlpha(alpha);
            final float centerX = getBounds().centerX() - 60;
            final float centerY = getBounds().centerY() - offsetY;
            canvas.drawText("" + points, centerX, centerY, paintPoints);
            canvas.restore();
            offsetY += 4;

            // Fading stops once alpha is 5 or less.
            if (alpha > 5) alpha -= 7;
        }
    }
}
