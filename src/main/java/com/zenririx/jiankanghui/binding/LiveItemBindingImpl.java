/*
 * Maps the live item's views into a six-slot array with the frame layout root at slot 0, reorders
 * them to match the parent constructor, and schedules a first binding pass. A binding pass only
 * takes and clears the dirty flags under the lock.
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
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public class LiveItemBindingImpl extends LiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The ids take slots 1 to 5 in the order listed here, which differs from the parent's
        // parameter order.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.room_avatar, 1);
        viewIds.put(R.id.room_name, 2);
        viewIds.put(R.id.room_viwer_count, 3);
        viewIds.put(R.id.room_id, 4);
        viewIds.put(R.id.streamer_id, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public LiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private LiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the room id comes from slot 4 and the name from slot 2, because the parent
        // lists the room id second.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[2]
              , (TextView) bindings[3]
              , (TextView) bindings[5]
        );
        // The root frame layout is kept here because the parent has no field for it.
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
