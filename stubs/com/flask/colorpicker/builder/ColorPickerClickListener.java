// Stand-in for QuadFlask colorpicker's ColorPickerClickListener, written for this project's
// callers: told of the chosen colour when the dialog's positive button is tapped.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
