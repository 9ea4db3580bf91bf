// Stand-in for discrete-scrollview's DiscreteScrollView, written for this project's callers: a
// horizontal RecyclerView that snaps one item to the centre, scales items by their distance from
// it and tells its listeners which item is centred.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The library drives this view with its own layout manager and lets the orientation be changed,
 * but this stub uses a fixed horizontal LinearLayoutManager with a PagerSnapHelper whose scroller
 * settles in the set transition time. After each scroll step and completed layout, every child
 * gets an offset measured in its own widths and clamped to -1..1; for example, a 300px child whose
 * centre is 150px right of the view's centre gets 0.5. Listeners are told of a position only when
 * scrolling goes idle or a scrollToPosition has centred an item, and only if that position differs
 * from the last one reported.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private int transitionMillis = 300;
    private int current = NO_POSITION;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper() {
        @Override
        protected SmoothScroller createScroller(@NonNull final LayoutManager layoutManager) {
            // Settles on the next item in the set transition time.
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    int[] d = calculateDistanceToFinalSnap(layoutManager, targetView);
                    action.update(d[0], d[1], transitionMillis, mDecelerateInterpolator);
                }
            };
        }
    };

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CentringLayoutManager(context));
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        current = NO_POSITION;
        // Centres the first item (the middle of an InfiniteScrollAdapter) on the first layout.
        getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View centred = snapHelper.findSnapView(getLayoutManager());
            if (centred != null) {
                settle(centred);
            }
        }
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = ((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f) / Math.max(1, child.getWidth());
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, offset)));
        }
    }

    @SuppressWarnings("unchecked")
    private void settle(View centred) {
        int position = getChildAdapterPosition(centred);
        if (position == NO_POSITION || position == current) {
            return;
        }
        current = position;
        ViewHolder holder = getChildViewHolder(centred);
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * Lays items out in a row; the item a scrollToPosition asked for is centred once laid out. On an
     * InfiniteScrollAdapter, positions below the real item count are taken from its middle.
     */
    private class CentringLayoutManager extends LinearLayoutManager {
        private int target = NO_POSITION;

        CentringLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public void scrollToPosition(int position) {
            Adapter<?> adapter = DiscreteScrollView.this.getAdapter();
            if (adapter instanceof InfiniteScrollAdapter) {
                position = ((InfiniteScrollAdapter<?>) adapter).fromMiddle(position);
            }
            target = position;
            super.scrollToPosition(position);
        }

        @Override
        public void onLayoutCompleted(State state) {
            super.onLayoutCompleted(state);
            transformItems();
            final int position = target;
            if (position == NO_POSITION) {
                return;
            }
            target = NO_POSITION;
            DiscreteScrollView.this.post(new Runnable() {
                @Override
                public void run() {
                    View view = findViewByPosition(position);
                    if (view != null) {
                        int[] d = snapHelper.calculateDistanceToFinalSnap(CentringLayoutManager.this, view);
                        DiscreteScrollView.this.scrollBy(d[0], d[1]);
                        settle(view);
                    }
                }
            });
        }
    }
}
