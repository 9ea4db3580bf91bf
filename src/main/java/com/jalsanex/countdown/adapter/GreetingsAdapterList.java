/*
 * Lets the caller choose the row layout, then binds it through the greetings_list_items binding
 * class and writes each greeting's message into it. Rows are recycled through the binding stored
 * in the tag.
 */
package com.jalsanex.countdown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.databinding.GreetingsListItemsBinding;

import java.util.ArrayList;

/**
 * Rows of the card editor's greetings dialog; layout must hold the views of
 * greetings_list_items.
 */
public class GreetingsAdapterList extends ArrayAdapter<GreetingBean> {

    /**
     * Kept for inflating new rows, since getView builds rows itself.
     */
    private final int layout;

    public GreetingsAdapterList(Context context, int layout, ArrayList<GreetingBean> greetings) {
        super(context, layout, greetings);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GreetingsListItemsBinding binding;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            // bind looks up the views by id, so it fails when the given layout lacks them.
            binding = GreetingsListItemsBinding.bind(convertView);
            convertView.setTag(binding);
        } else {
            // A recycled row already holds its binding, so it needs no new lookups.
            binding = (GreetingsListItemsBinding) convertView.getTag();
        }
        binding.txtGreeting.setText(getItem(position).getMessage());
        return convertView;
    }
}
