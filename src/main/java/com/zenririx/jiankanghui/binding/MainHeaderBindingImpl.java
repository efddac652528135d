/*
 * Maps the main header's root and its seven views with ids into an eight-slot array and passes
 * them to the parent in its constructor order. The main screen binding includes a header binding
 * of this type and runs the header's invalidation and binding passes within its own.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MainHeaderBindingImpl extends MainHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 7 follow the order listed here, so with the root in slot 0 mapBindings is
        // asked for 8 slots.
        viewIds.put(R.id.head_icon, 1);
        viewIds.put(R.id.account_name, 2);
        viewIds.put(R.id.vip_icon, 3);
        viewIds.put(R.id.account_tip, 4);
        viewIds.put(R.id.main_person, 5);
        viewIds.put(R.id.collection, 6);
        viewIds.put(R.id.about_us, 7);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MainHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private MainHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from the slot order: about_us is slot 7 but comes first, and
        // head_icon is slot 1 but comes fifth.
        super(bindingComponent, root, 0
              , (TextView) bindings[7]
              , (TextView) bindings[2]
              , (TextView) bindings[4]
              , (TextView) bindings[6]
              , (CircleImageView) bindings[1]
              , (TextView) bindings[5]
              , (ImageView) bindings[3]
        );
        // The root constraint layout is kept here and cleared of its mapping tag, and the root
        // view is then tagged with this binding.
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
