/*
 * Connects one inflated alternative grid item to WatchMoreAltItemBinding's cover image, tag image
 * and caption fields. The public constructor has mapBindings gather the root and the three
 * id-mapped views into a four-slot array. The private one passes slots 1 to 3 to the superclass,
 * keeps slot 0 as the ConstraintLayout root, clears its layout tag and registers this binding on
 * it. No variables are bound, so the dirty flags only mark a pending full invalidation, which
 * executeBindings clears.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

/**
 * Binds R.layout.activity_watch_more_item1 for WatchMoreAltItemBinding (not for
 * WatchMoreItemBinding, whose layout is activity_watch_more_item).
 */
public class WatchMoreItemBindingImpl extends WatchMoreAltItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; cover_image, tag_image and item_text take 1 to 3, so mapBindings gets
        // 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cover_image, 1);
        viewIds.put(R.id.tag_image, 2);
        viewIds.put(R.id.item_text, 3);
    }

    /**
     * Initialized to -1, so the binding reports pending work until invalidateAll narrows the value
     * to 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public WatchMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private WatchMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // item_text is slot 3 but goes second, because the parameters follow field names.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (TextView) bindings[3]
              , (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once the fields and the root tag are in place, so the first rebind after
        // construction sees a complete binding.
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
