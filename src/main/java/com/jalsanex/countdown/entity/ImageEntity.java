package com.jalsanex.countdown.entity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.jalsanex.countdown.viewmodel.Layer;

/**
 * A sticker or photo. It starts at 40% of the view's size, keeping its aspect ratio.
 */
public class ImageEntity extends MotionEntity {

    public ImageEntity(@NonNull Layer layer, @NonNull Bitmap bitmap, int canvasWidth, int canvasHeight) {
        super(layer, canvasWidth, canvasHeight);
        this.bitmap = bitmap;
        holyScale = 0.4F * Math.min((float) canvasWidth / bitmap.getWidth(), (float) canvasHeight / bitmap.getHeight());
    }
}
