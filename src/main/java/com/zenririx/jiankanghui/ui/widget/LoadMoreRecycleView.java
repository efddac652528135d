/*
 * A list that calls OnLoadMoreListener.loadMore when the last adapter item is laid out with its
 * bottom exactly on the bottom padding edge. A loading flag blocks repeat calls until the caller
 * reports completion through loadMoreComplete; until then, reaching the end again does nothing.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class LoadMoreRecycleView extends RecyclerView {
    private boolean loading = false;
    public OnLoadMoreListener loadMoreListener;

    public LoadMoreRecycleView(Context context) {
        super(context);
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // Checks the condition on every scroll event; this listener is added each time a load-more
        // listener is set.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Takes the last child in layout order as the last visible item.
                View lastVisibleItem = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                // no children laid out (e.g. empty list)
                if (lastVisibleItem == null)
                    return;
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int lastVisibleItemBottom = lastVisibleItem.getBottom();
                int recyclerBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                int lastItemPosition = recyclerView.getLayoutManager().getPosition(lastVisibleItem);
                // Both tests must hold exactly: with height 1000 and bottom padding 20, the item's
                // bottom must be 980, and its adapter position must equal itemCount - 1.
                boolean loadMore = lastVisibleItemBottom == recyclerBottom && lastItemPosition == totalItemCount - 1;
                if (loadMore && loadMoreListener != null && !loading) {
                    // Set before the call so scroll events during the load do not trigger it
                    // again.
                    loading = true;
                    loadMoreListener.loadMore();
                }
            }
        });
    }

    /**
     * Ends the pending load, so reaching the end can call loadMore again.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }
}
