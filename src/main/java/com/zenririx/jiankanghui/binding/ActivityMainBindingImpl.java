/*
 * Builds the main screen binding by mapping the inflated root, the included header layout and the
 * recycler into a three-slot array and handing the slots to the parent constructor. Invalidating
 * and checking for pending work both reach the header as well, and each binding pass clears this
 * binding's flags and then runs the header's pass.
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
import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0, the root layout, includes the header layout, whose binding is placed in slot 1
        // of the mapped array.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"activity_main_header"}, new int[] {1}, new int[] {R.layout.activity_main_header});
        viewIds = new SparseIntArray();
        // The recycler takes slot 2, which together with the root and the header gives the count
        // of 3 passed to mapBindings.
        viewIds.put(R.id.recycler, 2);
    }

    /**
     * A nonzero value means a binding pass is pending; it is read and cleared under this object's
     * lock.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (MainHeaderBinding) bindings[1]
              , (FocusKeepRecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind of the screen also refreshes the
        // included header.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work for the whole screen.
        if (header.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(header);
    }
}
