package com.jalsanex.countdown.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanex.countdown.viewmodel.Layer;
import com.jalsanex.countdown.viewmodel.MathUtils;

/**
 * A bitmap placed on the MotionView by its Layer: centred at the layer's x, y, scaled by
 * holyScale times the layer's scale and turned by the layer's rotation.
 */
public abstract class MotionEntity {
    protected final Layer layer;
    protected final Matrix matrix = new Matrix();
    protected final int canvasWidth;
    protected final int canvasHeight;
    /**
     * Scale that brings the bitmap to its starting size on the view.
     */
    protected float holyScale = 1.0F;
    protected Bitmap bitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    protected MotionEntity(@NonNull Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public Layer getLayer() {
        return layer;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    private void updateMatrix() {
        float scale = holyScale * layer.getScale();
        matrix.reset();
        matrix.postTranslate(-getWidth() / 2.0F, -getHeight() / 2.0F);
        matrix.postScale(scale, scale);
        matrix.postRotate(layer.getRotationInDegrees());
        matrix.postTranslate(layer.getX(), layer.getY());
    }

    /**
     * The four corners on the view, clockwise from top left, as x, y pairs.
     */
    private float[] corners() {
        updateMatrix();
        float[] points = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF absoluteCenter() {
        return new PointF(layer.getX(), layer.getY());
    }

    public void moveCenterTo(PointF center) {
        layer.postTranslate(center.x - layer.getX(), center.y - layer.getY());
    }

    public boolean pointInLayerRect(PointF point) {
        float[] c = corners();
        PointF a = new PointF(c[0], c[1]);
        PointF b = new PointF(c[2], c[3]);
        PointF d = new PointF(c[4], c[5]);
        PointF e = new PointF(c[6], c[7]);
        return MathUtils.pointInTriangle(point, a, b, d) || MathUtils.pointInTriangle(point, a, d, e);
    }

    /**
     * Draws the bitmap, and its outline with selectionPaint when that is not null.
     */
    public void draw(@NonNull Canvas canvas, @Nullable Paint selectionPaint) {
        float[] c = corners();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (selectionPaint != null) {
            Path border = new Path();
            border.moveTo(c[0], c[1]);
            border.lineTo(c[2], c[3]);
            border.lineTo(c[4], c[5]);
            border.lineTo(c[6], c[7]);
            border.close();
            canvas.drawPath(border, selectionPaint);
        }
    }
}
