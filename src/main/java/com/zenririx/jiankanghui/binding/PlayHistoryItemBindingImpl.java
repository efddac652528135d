/*
 * Locates the views of one history list item and passes them to CollectionHistoryItemBinding.
 * mapBindings fills a five-slot array, and the private constructor casts slots 1 to 4 and keeps
 * the LinearLayout root from slot 0. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the instance lock and bind no data.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.BorderRadiusImageView;

/**
 * Binds activity_collection_history_item for CollectionHistoryItemBinding.
 */
public class PlayHistoryItemBindingImpl extends CollectionHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root; item_image, tag_image, item_text and play_progress take 1 to 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_image, 1);
        viewIds.put(R.id.tag_image, 2);
        viewIds.put(R.id.item_text, 3);
        viewIds.put(R.id.play_progress, 4);
    }

    /**
     * Only zero versus nonzero matters. Any nonzero value, -1 at the start or 1 after
     * invalidateAll, counts as pending.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public PlayHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    /**
     * The base takes the image from slot 1, then the text views from slots 3 and 4, then the tag
     * image from slot 2. item_image must inflate as a BorderRadiusImageView for the first cast to
     * pass.
     */
    private PlayHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (BorderRadiusImageView) bindings[1]
              , (TextView) bindings[3]
              , (TextView) bindings[4]
              , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
