/*
 * Image view that clips all of its drawing to a rounded rectangle covering the whole view before
 * the normal image drawing runs.
 */
package com.jalsanex.countdown.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    private Path path;
    private RectF rect;
    /**
     * Corner radius in canvas pixels, not scaled by screen density.
     */
    private float radius = 30.0f;

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows the view's current size after layout changes.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Clears the previous frame's shape; without this, rounded rectangles would pile up in the
        // path.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
