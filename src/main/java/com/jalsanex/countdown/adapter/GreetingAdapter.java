/*
 * Shows each greeting message in one typeface for the whole list, recycling rows through the
 * binding kept in each view's tag.
 */
package com.jalsanex.countdown.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalsanex.countdown.PrefHandler;
import com.jalsanex.countdown.R;
import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.databinding.GreetingRowBinding;

import java.util.ArrayList;

/**
 * Rows of the Greetings screen, each message in the font saved in PrefHandler.
 */
public class GreetingAdapter extends ArrayAdapter<GreetingBean> {

    private final Typeface typeface;

    public GreetingAdapter(Context context, ArrayList<GreetingBean> greetings) {
        super(context, R.layout.greeting_row, greetings);
        // Loaded once here, with getFontType used as the asset path, so a font changed later only
        // applies to adapters made after it.
        typeface = Typeface.createFromAsset(context.getAssets(), new PrefHandler(context).getFontType());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GreetingRowBinding binding;
        // A new row stores its binding in the tag so recycled rows skip the inflate and view
        // lookups.
        if (convertView == null) {
            binding = GreetingRowBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GreetingRowBinding) convertView.getTag();
        }
        binding.txtmessage.setText(getItem(position).getMessage());
        // Set on every bind, so recycled rows keep the same typeface.
        binding.txtmessage.setTypeface(typeface);
        return convertView;
    }
}
