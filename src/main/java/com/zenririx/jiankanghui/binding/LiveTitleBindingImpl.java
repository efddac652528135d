/*
 * Binds a layout with two text views to ActivityTestFragmentBinding. mapBindings returns a
 * three-slot array, and the private constructor passes slots 1 and 2 to the base in that order and
 * keeps the ConstraintLayout root. The flag methods only track whether a rebind is pending, since
 * no variables are bound.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public class LiveTitleBindingImpl extends ActivityTestFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; text_first and text_second take 1 and 2, so mapBindings gets 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text_first, 1);
        viewIds.put(R.id.text_second, 2);
    }

    /**
     * Holds -1 until the constructor calls invalidateAll, which sets it to 1. hasPendingBindings
     * returns true while it is not 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public LiveTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private LiveTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
              , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after setRootTag, so every field is assigned before a rebind is requested.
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
        // Reads and clears the flag under the same lock that invalidateAll uses, so no set can
        // land between the read and the reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
