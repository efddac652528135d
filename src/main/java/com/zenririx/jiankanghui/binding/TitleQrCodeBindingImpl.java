/*
 * Concrete binding that extends QrcodeDialogBinding for a layout whose ConstraintLayout root holds
 * a TextView with id title and an ImageView with id qr_code_iv. The constructor maps the tree into
 * three slots, hands both views to the parent and tags the root with this binding. A lock-guarded
 * dirty bit then tracks whether invalidateAll has asked for a rebind that executeBindings has not
 * yet consumed.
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

public class TitleQrCodeBindingImpl extends QrcodeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so the two ids fill slots 1 and 2 and mapBindings below is sized
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.qr_code_iv, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public TitleQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the ImageView first, from slot 2 (qr_code_iv), then the TextView from
        // slot 1 (title).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after both view fields and the root tag
        // are in place.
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
            mDirtyFlags = 0;
        }
    }
}
