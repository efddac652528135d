/*
 * Connects the views of one inflated tag item to WatchMoreItemBinding's typed fields and tracks
 * whether a rebind is pending. The public constructor has mapBindings collect the views into
 * slots. The private one then hands those slots to the superclass, clears the root's layout tag
 * and stores this binding on the root. No variables are bound, so the dirty flags only record that
 * a full invalidation is due, and executeBindings just clears them.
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
import com.zenririx.jiankanghui.ui.widget.BorderRadiusImageView;

/**
 * Binds R.layout.activity_watch_more_item for WatchMoreItemBinding; no variables are observed.
 */
public class TagItemBindingImpl extends WatchMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; image, icon and label take 1 to 3, so mapBindings gets 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image, 1);
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.label, 3);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public TagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private TagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // icon is slot 2 but goes last, because the parameters follow WatchMoreItemBinding's fields.
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[0]
              , (BorderRadiusImageView) bindings[1]
              , (TextView) bindings[3]
              , (ImageView) bindings[2]
        );
        // this.root is an inherited field, not the constructor parameter of the same name;
        // clearing its tag removes the layout marker that mapBindings read.
        this.root.setTag(null);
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
