package com.jalsanex.countdown.freecropimagedemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.jalsanex.countdown.CropBtimapActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bitmap fitted into the view; the user draws an outline on it with a finger. The
 * outline closes when the finger comes back near its start or is lifted after enough points, and
 * then the hosting CropBtimapActivity finishes the crop.
 */
public class CropView extends View {
    /**
     * The outline in the bitmap's own pixels, read by Preview.setSticker. Its last point repeats
     * the first.
     */
    public static List<Point> points = new ArrayList<>();
    private static final int MIN_POINTS = 10;
    private static final float CLOSE_DISTANCE = 30.0F;

    private final Bitmap bitmap;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bitmap-to-view scale and the bitmap's offset on the view, set when the view gets its size.
     */
    private float scale = 1.0F, left, top;
    private boolean closed;

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        points = new ArrayList<>();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        left = (w - bitmap.getWidth() * scale) / 2;
        top = (h - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        linePaint.setStrokeWidth(5.0F / scale);
        for (int i = 1; i < points.size(); i++) {
            canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, linePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closed) {
            return true;
        }
        Point point = new Point((int) ((event.getX() - left) / scale), (int) ((event.getY() - top) / scale));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                points.add(point);
                Point first = points.get(0);
                if (points.size() > MIN_POINTS
                        && Math.hypot(point.x - first.x, point.y - first.y) * scale < CLOSE_DISTANCE) {
                    closeOutline();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Too short a stroke is dropped, and the user starts again.
                if (points.size() > MIN_POINTS) {
                    closeOutline();
                } else {
                    points.clear();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void closeOutline() {
        closed = true;
        points.add(points.get(0));
        ((CropBtimapActivity) getContext()).onFinish();
    }
}
