/*
 * Feeds a RecyclerView one card per drawable id, showing the id's image in the card. The list is
 * kept as passed, not copied, so later changes by the caller show after the adapter is notified.
 */
package com.jalsanex.countdown.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.countdown.databinding.ItemImageBackgroundCardBinding;

import java.util.ArrayList;

/**
 * Cards of the background picker, one per drawable id.
 */
public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.ViewHolder> {
    private final ArrayList<Integer> drawableIds;

    public BackgroundImageAdapter(ArrayList<Integer> drawableIds) {
        this.drawableIds = drawableIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageBackgroundCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes drawableIds directly, so the cards follow the list's order.
        holder.binding.image.setImageResource(drawableIds.get(position));
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }

    /**
     * Keeps the binding, so binding a card needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImageBackgroundCardBinding binding;

        ViewHolder(ItemImageBackgroundCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
