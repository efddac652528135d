/*
 * Finds the history panel's views and hands them to ListPanelBinding. mapBindings fills a
 * nine-slot array from the root, and the private constructor casts the slots and passes them to
 * the base, then tags the root and marks the binding dirty. Nothing is bound from variables, so
 * the rebind cycle only sets and clears dirtyFlags.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

public class ListPanelBindingImpl extends ListPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; the eight ids take 1 to 8 in layout order, so mapBindings gets 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video_count, 1);
        viewIds.put(R.id.delete_layout, 2);
        viewIds.put(R.id.today_layout, 3);
        viewIds.put(R.id.today_recycler, 4);
        viewIds.put(R.id.three_layout, 5);
        viewIds.put(R.id.three_recycler, 6);
        viewIds.put(R.id.more_layout, 7);
        viewIds.put(R.id.more_recycler, 8);
    }

    /**
     * Nonzero from the start. invalidateAll sets it to 1, executeBindings resets it to 0, and
     * hasPendingBindings just tests it against 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    /**
     * For example, deleteLayout, the first view parameter, comes from slot 2, and videoCount, the
     * last, comes from slot 1. The 0 before them is localFieldCount. A wrong index gives a
     * ClassCastException or the wrong view in a field.
     */
    private ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters follow the field names, not the slot order.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[2]
              , (LinearLayout) bindings[7]
              , (FocusKeepRecyclerView) bindings[8]
              , (LinearLayout) bindings[5]
              , (FocusKeepRecyclerView) bindings[6]
              , (LinearLayout) bindings[3]
              , (FocusKeepRecyclerView) bindings[4]
              , (TextView) bindings[1]
        );
        // The root of this layout must be a LinearLayout, or construction throws
        // ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
