/*
 * Holds rotation, scale and pivot for one sprite, read by Sprite.drawWithTransform. The defaults
 * give no rotation and a scale of 1.
 */
package com.galtavan.pirate.dwarf.views;

import android.graphics.PointF;

public class Transform {
    final Sprite owner;
    PointF scale;
    float pivotY;
    float pivotX;
    float rotation;

    protected Transform(Sprite owner) {
        this.owner = owner;
        scale = new PointF(1f, 1f);
        pivotX = 1;
        pivotY = 1;
        rotation = 0;
    }
}
