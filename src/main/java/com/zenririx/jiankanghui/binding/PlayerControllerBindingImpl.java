/*
 * Finds the six controller views and hands them to PlayerControllerBinding. mapBindings fills a
 * seven-slot array from the FrameLayout root, and the private constructor casts slots 1 to 6 into
 * the base's field order, then tags the root and marks itself dirty. No expressions are bound, so
 * a rebind only clears dirtyFlags.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public class PlayerControllerBindingImpl extends PlayerControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; the six ids take 1 to 6 in layout order, so mapBindings gets 7.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video_name, 1);
        viewIds.put(R.id.sys_time, 2);
        viewIds.put(R.id.play_status, 3);
        viewIds.put(R.id.tv_cur_time, 4);
        viewIds.put(R.id.seek_bar, 5);
        viewIds.put(R.id.tv_end_time, 6);
    }

    /**
     * Starts nonzero, so the binding reads as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public PlayerControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    /**
     * Field order differs from slot order: playStatus is slot 3, seekBar 5, sysTime 2, tvCurTime
     * 4, tvEndTime 6 and videoName 1. seek_bar must be a SeekBar and play_status an ImageView for
     * the casts to pass.
     */
    private PlayerControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[3]
              , (SeekBar) bindings[5]
              , (TextView) bindings[2]
              , (TextView) bindings[4]
              , (TextView) bindings[6]
              , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind. It is called last so every field is assigned
        // first.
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
