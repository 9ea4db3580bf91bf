/*
 * Handles each touch by passing it to the scale detector, then the gesture detector, then the
 * two-finger rotation check. All three act only on selectedEntity and change its Layer, then
 * invalidate, so onDraw redraws every entity from its layer. Selection changes go through
 * selectEntity, which redraws and tells the callback. lastAngle is the only state kept between
 * touch events.
 */
package com.jalsanex.countdown.motionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanex.countdown.entity.MotionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entities of the card, drawn in the order they were added. A touch selects the
 * top-most entity under the finger (or none); one finger moves the selected entity, two fingers
 * scale and turn it, and a double tap on it reports onEntityDoubleTap.
 */
public class MotionView extends FrameLayout {

    /**
     * onEntitySelected gets null when the selection is cleared, as after a tap on empty space or a
     * delete.
     */
    public interface MotionViewCallback {
        void onEntitySelected(@Nullable MotionEntity entity);

        void onEntityDoubleTap(@NonNull MotionEntity entity);
    }

    /**
     * List order is drawing order: later entities are drawn on top and are hit-tested first.
     */
    private final List<MotionEntity> entities = new ArrayList<>();
    @Nullable
    private MotionEntity selectedEntity;
    @Nullable
    private MotionViewCallback motionViewCallback;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    /**
     * Angle of the line between the two fingers at the last move, NaN when fewer than two touch.
     */
    private float lastAngle = Float.NaN;

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, and without this the entities would never be
        // drawn.
        setWillNotDraw(false);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4.0F);
        selectionPaint.setColor(Color.YELLOW);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown runs at the start of every touch, so touching empty space selects null
                // and clears the selection.
                MotionEntity entity = findEntityAtPoint(e.getX(), e.getY());
                // Touching the already selected entity does not report it again.
                if (entity != selectedEntity) {
                    selectEntity(entity);
                }
                // Returning true keeps the detector receiving the rest of the gesture, which
                // scroll and double tap need.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only one finger moves the entity, so two-finger scaling and turning do not also
                // drag it. The distances are the previous position minus the new one, which is why
                // they are negated.
                if (selectedEntity != null && e2.getPointerCount() == 1) {
                    selectedEntity.getLayer().postTranslate(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (selectedEntity != null && motionViewCallback != null) {
                    motionViewCallback.onEntityDoubleTap(selectedEntity);
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedEntity != null) {
                    // The factor is relative to the previous scale event, so applying it at each
                    // event adds up to the whole pinch.
                    selectedEntity.getLayer().postScale(detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setMotionViewCallback(@Nullable MotionViewCallback callback) {
        this.motionViewCallback = callback;
    }

    @Nullable
    public MotionEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * Adds the entity in the centre of the view and selects it.
     */
    public void addEntityAndPosition(@NonNull MotionEntity entity) {
        // Uses the view's size at the time of the call; before layout that is 0 by 0, which puts
        // the entity's centre at the top-left corner.
        entity.moveCenterTo(new PointF(getWidth() / 2.0F, getHeight() / 2.0F));
        entities.add(entity);
        // Selecting the new entity also reports it to the callback.
        selectEntity(entity);
    }

    public void unselectEntity() {
        if (selectedEntity != null) {
            selectEntity(null);
        }
    }

    /**
     * The entity is removed and then the callback gets null.
     */
    public void deletedSelectedEntity() {
        if (selectedEntity != null) {
            entities.remove(selectedEntity);
            selectEntity(null);
        }
    }

    /**
     * Every selection change passes through here, so the redraw and the callback always follow it.
     */
    private void selectEntity(@Nullable MotionEntity entity) {
        selectedEntity = entity;
        invalidate();
        if (motionViewCallback != null) {
            motionViewCallback.onEntitySelected(entity);
        }
    }

    @Nullable
    private MotionEntity findEntityAtPoint(float x, float y) {
        PointF point = new PointF(x, y);
        // Searches from the end, so where entities overlap the one drawn on top is picked.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).pointInLayerRect(point)) {
                return entities.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MotionEntity entity : entities) {
            // Only the selected entity gets the outline.
            entity.draw(canvas, entity == selectedEntity ? selectionPaint : null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event goes to all three handlers; returning true keeps all later events of the
        // touch coming to this view.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        rotateSelectedEntity(event);
        return true;
    }

    private void rotateSelectedEntity(MotionEvent event) {
        // On a finger lift the angle is reset, because the pointer indices can change and the next
        // pair must start fresh rather than jump.
        if (selectedEntity == null || event.getPointerCount() < 2
                || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
            return;
        }
        // The angle of the line from finger 0 to finger 1, in degrees from -180 to 180.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        // From 170 to -170 the raw change is -340, but (-340 + 540) % 360 - 180 gives 20, a small
        // turn the same way.
        if (!Float.isNaN(lastAngle)) {
            // Brought into -180..180 so that crossing the +-180 line does not spin the entity.
            selectedEntity.getLayer().postRotate((angle - lastAngle + 540.0F) % 360.0F - 180.0F);
            invalidate();
        }
        // Kept for the next move event, which turns by the difference from this angle.
        lastAngle = angle;
    }
}
