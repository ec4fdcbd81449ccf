// Stand-in for the DiscreteScrollView library (no registry serves it here): a horizontal
// RecyclerView that snaps so that one item shows at a time.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int current = NO_POSITION;

    /** Told of the item the strip settles on. */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addOnItemChangedListener(OnItemChangedListener<T> listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) changed();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (getScrollState() == SCROLL_STATE_IDLE) changed();
            }

            private void changed() {
                android.view.View shown = snapHelper.findSnapView(layoutManager);
                int position = shown == null ? NO_POSITION : getChildAdapterPosition(shown);
                if (position != NO_POSITION && position != current) {
                    current = position;
                    listener.onCurrentItemChanged((T) getChildViewHolder(shown), position);
                }
            }
        });
    }

    /** How many items on each side are laid out beyond the one shown. */
    public void setOffscreenItems(int items) {
        setItemViewCacheSize(items * 2);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /** A position past the items (or before any adapter) is kept within the items once known. */
    @Override
    public void scrollToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            position = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        }
        super.scrollToPosition(position);
    }
}
