/*
 * Finds the live screen's views and hands them to RoomListBinding. mapBindings fills a three-slot
 * array from the FrameLayout root, and the private constructor passes slot 1 as the recycler and
 * slot 2 as the video view, then tags the root and calls invalidateAll. No data is bound, so the
 * rebind cycle only sets and clears dirtyFlags.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;

public class RoomListBindingImpl extends RoomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root, recycler takes 1 and video_view 2, so mapBindings gets 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler, 1);
        viewIds.put(R.id.video_view, 2);
    }

    /**
     * Stays nonzero from construction until executeBindings reads it under the lock and writes 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public RoomListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private RoomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (FocusKeepRecyclerView) bindings[1]
              , (IjkVideoView) bindings[2]
        );
        // The root's plain tag is cleared before setRootTag, which attaches this binding to the
        // root view for later lookup.
        this.rootLayout = (FrameLayout) bindings[0];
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
