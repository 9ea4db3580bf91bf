// Stand-in for QuadFlask colorpicker's ColorPickerView, written for this project's callers: a
// palette of round swatches (hues spread evenly, then black and white); tapping one selects its
// colour, which gets a thick ring. Each swatch's tag holds its colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

public class ColorPickerView extends GridLayout {

    /** The palette looks the same for either type. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private int selectedColor;
    private final int size;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        selectedColor = initialColor;
        size = Math.round(40 * getResources().getDisplayMetrics().density);
        setColumnCount(5);
        setPadding(size / 4, size / 4, size / 4, size / 4);
        int[] colors = new int[density + 2];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        colors[density] = Color.BLACK;
        colors[density + 1] = Color.WHITE;
        for (final int color : colors) {
            View swatch = new View(context);
            swatch.setTag(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    markSelected();
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            addView(swatch, params);
        }
        markSelected();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            int color = (Integer) swatch.getTag();
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            shape.setStroke(color == selectedColor ? size / 8 : 1, Color.GRAY);
            swatch.setBackground(shape);
        }
    }
}
