/*
 * Builds rows from the platform's one-line list item and sets each row's typeface to the font of
 * the name it shows.
 */
package com.jalsanex.countdown.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanex.countdown.viewmodel.FontProvider;

import java.util.List;

/**
 * List of font names, each row written in its own font.
 */
public class FontsAdapter extends ArrayAdapter<String> {
    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        // The root of simple_list_item_1 is a TextView, which is what lets getView cast the row.
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Set on every bind, so a recycled row that showed another font gets the right one.
        row.setTypeface(fontProvider.getTypeface(getItem(position)));
        return row;
    }
}
