// Stand-in for QuadFlask colorpicker's ColorPickerDialogBuilder, written for this project's
// callers: an AlertDialog holding a ColorPickerView palette; the positive button hands the
// selected colour to its ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/**
 * QuadFlask's builder uses wheelType to choose how the colour wheel is drawn, but this stub
 * ignores it and always shows a swatch palette; the positive button is attached only in build, so
 * its click can read the picker's selected colour.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private String positiveText;
    private ColorPickerClickListener positiveListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** The number of hues in the palette. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(builder.getContext(), density, initialColor);
        builder.setView(picker);
        if (positiveListener != null) {
            final ColorPickerClickListener listener = positiveListener;
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int color = picker.getSelectedColor();
                    listener.onClick(dialog, color, new Integer[]{color});
                }
            });
        }
        return builder.create();
    }
}
