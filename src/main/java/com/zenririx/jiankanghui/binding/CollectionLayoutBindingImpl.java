/*
 * Binds the collection screen layout. mapBindings gathers history, collect and frame into slots 1
 * to 3; the constructor passes them to CollectionLayoutBinding in its parameter order and keeps
 * slot 0 as the LinearLayout root. dirtyFlags is guarded by the object's lock in all three
 * overrides.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public class CollectionLayoutBindingImpl extends CollectionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; history, collect and frame take 1 to 3, so mapBindings gets 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.history, 1);
        viewIds.put(R.id.collect, 2);
        viewIds.put(R.id.frame, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public CollectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    /**
     * Example: collect is slot 2 and goes first, frame is slot 3 and goes second, and history is
     * slot 1 and goes last.
     */
    private CollectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[2]
              , (FrameLayout) bindings[3]
              , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag after mapBindings and then calling setRootTag leaves the root
        // carrying this binding. invalidateAll, called last, schedules the first executeBindings.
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

    /**
     * True whenever a flag is set, which is from construction until executeBindings clears it.
     */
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
