/*
 * Holds the views of the player screen layout. mapBindings collects the root and the eight
 * id-tagged views into a nine-slot array. The private constructor casts each slot to its type,
 * hands them to IjkPlayerBinding, then marks the binding dirty. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag, and
 * requestRebind makes the library call executeBindings later.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.PlayerController;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;

public class IjkPlayerBindingImpl extends IjkPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; the eight ids take 1 to 8 in layout order, so mapBindings gets 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video_view, 1);
        viewIds.put(R.id.player_preload, 2);
        viewIds.put(R.id.video_loading, 3);
        viewIds.put(R.id.player_replay, 4);
        viewIds.put(R.id.player_reload, 5);
        viewIds.put(R.id.vip_tv, 6);
        viewIds.put(R.id.player_record, 7);
        viewIds.put(R.id.player_controller, 8);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets it to 1. executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public IjkPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[9] by id. An id absent from the inflated layout leaves its
        // slot null, and that null is passed on as it is.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private IjkPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters follow the field names, not the slot order.
        super(bindingComponent, root, 0
              , (PlayerController) bindings[8]
              , (TextView) bindings[2]
              , (TextView) bindings[7]
              , (TextView) bindings[5]
              , (TextView) bindings[4]
              , (ProgressBar) bindings[3]
              , (IjkVideoView) bindings[1]
              , (TextView) bindings[6]
        );
        // Slot 0 is the layout root. Its plain tag is cleared before setRootTag, so the root ends
        // up tagged with this binding.
        this.rootLayout = (FrameLayout) bindings[0];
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
