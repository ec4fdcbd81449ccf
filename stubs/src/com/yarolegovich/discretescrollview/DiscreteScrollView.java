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

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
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
