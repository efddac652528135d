/*
 * Binds the category more layout for RecyclerSectionBinding. mapBindings fills four slots from
 * viewIds; the recycler and both titles go to the parent, and slot 0 is kept as the
 * ConstraintLayout root. Flags are set to 0x1 by invalidateAll and cleared by executeBindings,
 * both under the object's lock.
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
import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

public class CategoryMoreBindingImpl extends RecyclerSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers are tied to the casts below. Slot 3 must hold a FocusKeepRecyclerView and slots
     * 1 and 2 must hold TextViews, or the constructor throws ClassCastException.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; subtitle_text, title_text and recycler take 1 to 3, so mapBindings gets
        // 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.subtitle_text, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.recycler, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public CategoryMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    /**
     * Example: subtitle_text is slot 1 and the second view argument; title_text is slot 2 and the
     * third.
     */
    private CategoryMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recycler is slot 3 but goes first, because the parameters follow field names.
        super(bindingComponent, root, 0
              , (FocusKeepRecyclerView) bindings[3]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
     * Reports true from construction until executeBindings has run, since invalidateAll leaves
     * 0x1.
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
