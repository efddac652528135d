/*
 * Concrete binding for the channel-more item. Its constructor maps the inflated tree into a
 * two-slot array, hands the TextView to the abstract parent and tags the root with this binding. A
 * single dirty bit, guarded by the instance lock, records a pending rebind: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zenririx.jiankanghui.R;

public class ChannelMoreItemBindingImpl extends ChannelMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the one view with an id takes slot 1 and mapBindings
        // below is sized 2.
        sViewsWithIds.put(R.id.channel_more, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public ChannelMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChannelMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding put on the root view; setRootTag then stores this
        // binding there so it can be looked up from the root later.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
