// Stand-in for discrete-scrollview's InfiniteScrollAdapter, written for this project's callers:
// repeats the wrapped adapter's items without end in both directions.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int MIDDLE = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> adapter;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> adapter) {
        this.adapter = adapter;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public int getRealPosition(int position) {
        return position % adapter.getItemCount();
    }

    /** Positions below the real item count are moved to the middle, which starts at real position 0. */
    int fromMiddle(int position) {
        int count = adapter.getItemCount();
        return position < count ? MIDDLE - MIDDLE % count + position : position;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        adapter.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
