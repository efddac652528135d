/*
 * Binds the user center layout for UserCenterBinding. mapBindings collects ten views into slots by
 * viewIds, and the private constructor reorders slots 1 to 9 into the parent's parameter order
 * while keeping slot 0 as the root. The dirty flag follows the same locked cycle of invalidateAll,
 * hasPendingBindings and executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public class ActivityMineBindingImpl extends UserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each slot must match the cast in the private constructor: email is cast to LinearLayout,
     * avatar and avatar_edit to ImageView, and the rest to TextView. Moving an id to another slot
     * therefore needs both places changed.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root and nine ids take 1 to 9, so mapBindings gets 10.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.email, 1);
        viewIds.put(R.id.avatar, 2);
        viewIds.put(R.id.phone, 3);
        viewIds.put(R.id.avatar_edit, 4);
        viewIds.put(R.id.user_name, 5);
        viewIds.put(R.id.item_phone, 6);
        viewIds.put(R.id.item_email, 7);
        viewIds.put(R.id.item_address, 8);
        viewIds.put(R.id.item_gender, 9);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    /**
     * Example: item_address is slot 8 but the fourth view argument, item_gender is slot 9 and the
     * sixth, and user_name is slot 5 and the last.
     */
    private ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters (field names), so slots jump: email is slot 1 but
        // goes third.
        super(bindingComponent, root, 0
              , (ImageView) bindings[2]
              , (ImageView) bindings[4]
              , (LinearLayout) bindings[1]
              , (TextView) bindings[8]
              , (TextView) bindings[7]
              , (TextView) bindings[9]
              , (TextView) bindings[6]
              , (TextView) bindings[3]
              , (TextView) bindings[5]
        );
        // A view id not found in the layout leaves its slot null, and the cast passes that null to
        // the parent unchanged. The root must be a ConstraintLayout or this cast throws.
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
