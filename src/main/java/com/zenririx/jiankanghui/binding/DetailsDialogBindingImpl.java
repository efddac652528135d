/*
 * Maps the details dialog's views into a three-slot array, with the container as the root in slot
 * 0, and passes them on in the parent's order of description, container, title.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public class DetailsDialogBindingImpl extends DetailsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The title fills slot 1 and the description slot 2; with the root this makes the 3 slots
        // requested from mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.desc, 2);
    }

    private long dirtyFlags = -1L;

    public DetailsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private DetailsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent lists the description before the container and the
        // title.
        super(bindingComponent, root, 0
              , (TextView) bindings[2]
              , (RelativeLayout) bindings[0]
              , (TextView) bindings[1]
        );
        // The container is the root, so its mapping tag is cleared and the root is then tagged
        // with this binding so the binding can be found from the view.
        this.container.setTag(null);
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
