/*
 * Shows one image per sticker id in the given order, and on a tap passes the row's view and
 * current position to the CustomItemSelector given at construction.
 */
package com.jalsanex.countdown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.countdown.databinding.StickerItemBinding;

import java.util.List;

/**
 * Grid of sticker drawables; a tap reports the sticker's position.
 */
public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.ViewHolder> {

    public interface CustomItemSelector {
        void onItemClick(View v, int position);
    }

    private final List<Integer> stickerIds;
    /**
     * Used for inflating rows instead of the parent's context.
     */
    private final Context context;
    private final CustomItemSelector itemSelector;

    public StickersAdapter(List<Integer> stickerIds, Context context, CustomItemSelector itemSelector) {
        this.stickerIds = stickerIds;
        this.context = context;
        this.itemSelector = itemSelector;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(StickerItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.stickerImage.setImageResource(stickerIds.get(position));
        // The position is read when the tap happens, not when binding, so it stays right if items
        // moved after this row was bound.
        holder.itemView.setOnClickListener(v -> itemSelector.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return stickerIds.size();
    }

    /**
     * Holds the binding so the image view is found once per row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final StickerItemBinding binding;

        ViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
