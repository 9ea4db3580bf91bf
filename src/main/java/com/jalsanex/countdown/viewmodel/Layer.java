package com.jalsanex.countdown.viewmodel;

/**
 * Position, scale and rotation of an entity on the MotionView. x and y are the entity's centre in
 * view pixels.
 */
public class Layer {
    private float rotationInDegrees;
    private float scale = 1.0F;
    private float x;
    private float y;

    public void postScale(float factor) {
        scale *= factor;
    }

    public void postRotate(float degrees) {
        rotationInDegrees = (rotationInDegrees + degrees) % 360.0F;
    }

    public void postTranslate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public float getRotationInDegrees() {
        return rotationInDegrees;
    }

    public float getScale() {
        return scale;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
