/*
 * Wraps the player container layout in a ViewDataBinding, so it can be inflated and found through
 * data binding even though no child view is bound. mapBindings returns a one-slot array holding
 * the root FrameLayout; the private constructor keeps it, clears its layout tag and registers this
 * binding on the root. The dirty flags only mark a full invalidation, which executeBindings clears
 * without touching any view.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds layout_player_view, which has no views of its own to bind: only the root (slot 0).
 */
public class VideoPlayerBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // No view has an id to map; the root alone fills slot 0.
        viewIds = new SparseIntArray();
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll writes 0x1; executeBindings
     * then resets it to 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets this binding be looked up later from the root view.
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
