/*
 * Robolectric routes getHolder to one holder per shadow: lockCanvas waits 16 ms, then draws into a
 * single screen-sized bitmap made on the first lock, and unlockCanvasAndPost copies its pixels
 * into shown and increments frames. A lock must come before any post, because posting reads that
 * bitmap.
 */
package com.galtavan.pirate.dwarf.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test display: stands in for the screen that the host's SurfaceView lacks. Its holder hands
 * GameThread a Canvas over a Bitmap of the screen's size about every 16 ms, as a display does;
 * each posted frame is counted and its pixels kept.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

    volatile int frames;
    /**
     * Each post stores a new array, row by row, so a reader keeps a whole frame while later posts
     * swap the reference.
     */
    volatile int[] shown;
    private final SurfaceHolder holder = new SurfaceHolder() {
        private final Surface surface = new Surface(new SurfaceTexture(false)) {
            @Override
            public boolean isValid() {
                // Always valid, so callers that check the surface before locking go on to lock.
                return true;
            }
        };
        private Bitmap bitmap;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and hands back no canvas, so the caller can stop
                // without drawing.
                Thread.currentThread().interrupt();
                return null;
            }
            // The same bitmap backs every canvas, so pixels left from earlier frames stay unless
            // redrawn.
            if (bitmap == null) {
                DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
                bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // A 480x800 screen gives 384000 ints; the stride equals the width, so rows sit end to
            // end.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            shown = pixels;
            frames++;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return null;
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Rect getSurfaceFrame() {
            return null;
        }
    };

    /**
     * Each view gets its own shadow's holder.
     */
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
