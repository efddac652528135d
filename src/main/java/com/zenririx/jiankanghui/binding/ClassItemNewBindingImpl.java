/*
 * Concrete binding for the class item layout. The constructor maps the view tree into a three-slot
 * array, passes the recycler and the title to the parent, and registers itself as the root's tag.
 * One dirty bit, read and written under the instance lock, records whether a rebind is pending
 * between invalidateAll and executeBindings.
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

public class ClassItemNewBindingImpl extends ClassItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_title, 1);
        // Slot 0 holds the root, so the two views with ids fill slots 1 and 2, and mapBindings
        // below is sized 3.
        sViewsWithIds.put(R.id.channel_recycler, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public ClassItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClassItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, with the recycler from slot 2
        // first and the title from slot 1 second. A view of another type at either id fails its
        // cast here.
        super(bindingComponent, root, 0
            , (com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Clearing the bit makes hasPendingBindings report false until the next invalidateAll;
            // no view is written here.
            mDirtyFlags = 0;
        }
    }
}
