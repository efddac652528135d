/*
 * focusSearch is the single hook. It lets RecyclerView search first and accepts any result that
 * lies inside one of its item views, then asks the listener, then asks hasItemsBeyond.
 * hasItemsBeyond compares only the first and last laid-out children with adapter positions, so it
 * works with any LayoutManager. Returning the focused view itself is how focus is held in place.
 */
package com.zenririx.jiankanghui.ui.widget.media;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zenririx.jiankanghui.ui.widget.LoadMoreRecycleView;

/**
 * List for D-pad use. A key that would move focus out of the list is first offered to the
 * OnFocusLostListener, which may name the view to take focus instead. Failing that, focus stays
 * on its item while the list still has items that way that are not laid out yet, and leaves for
 * the neighbouring view only at the list's end (or across the list).
 */
public class FocusKeepRecyclerView extends LoadMoreRecycleView {
    private OnFocusLostListener focusLostListener;

    public FocusKeepRecyclerView(Context context) {
        super(context);
    }

    public FocusKeepRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusKeepRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFocusLostListener(OnFocusLostListener focusLostListener) {
        this.focusLostListener = focusLostListener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        // findContainingItemView is non-null only when next lies inside one of this list's item
        // views, so moves between items always pass. A null result, or a target outside the list,
        // falls through to the checks below.
        if (next != null && findContainingItemView(next) != null)
            return next;
        if (focusLostListener != null) {
            View target = focusLostListener.onFocusLost(focused, direction);
            if (target != null)
                return target;
        }
        // Example: pressing down on a vertical list whose last laid-out child is position 7 of 20
        // items returns focused. At position 19 the outside view next is returned, and it may be
        // null.
        return hasItemsBeyond(direction) ? focused : next;
    }

    /**
     * Whether, along the list's scroll direction, adapter items lie beyond the laid-out ones.
     */
    private boolean hasItemsBeyond(int direction) {
        LayoutManager layoutManager = getLayoutManager();
        // With no layout manager, or nothing laid out, there is nothing to hold focus for.
        if (layoutManager == null || layoutManager.getChildCount() == 0)
            return false;
        switch (direction) {
            case View.FOCUS_LEFT:
                // Orientation is checked first, so left or right on a vertical list never holds
                // focus.
                return layoutManager.canScrollHorizontally() && layoutManager.getPosition(layoutManager.getChildAt(0)) > 0;
            case View.FOCUS_UP:
                return layoutManager.canScrollVertically() && layoutManager.getPosition(layoutManager.getChildAt(0)) > 0;
            case View.FOCUS_RIGHT:
                return layoutManager.canScrollHorizontally() && isLastItemBeyond(layoutManager);
            case View.FOCUS_DOWN:
                return layoutManager.canScrollVertically() && isLastItemBeyond(layoutManager);
            default:
                return false;
        }
    }

    private static boolean isLastItemBeyond(LayoutManager layoutManager) {
        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        // Positions start at 0, so a last child at getItemCount() - 1 means the list's end is laid
        // out.
        return layoutManager.getPosition(lastChild) < layoutManager.getItemCount() - 1;
    }

    /**
     * Returns the view to take focus instead, or null to let the list decide.
     */
    public interface OnFocusLostListener {
        View onFocusLost(View focused, int direction);
    }
}
