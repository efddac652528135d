/*
 * Collects the video-detail screen's views, plus the binding of its included class row, into
 * ActivityPlayerBinding's fields, and keeps that row's rebinds in step with its own. mapBindings
 * fills fifteen slots: views found by id go into slots 2 to 14. The include is bound through its
 * own layout, so slot 1 holds a ClassItemNewBinding, not a View. invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's flags first and then pass the same call to the
 * row through toolbar.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.IjkPlayerView;

/**
 * Binds activity_video_detail for ActivityPlayerBinding, with the included class row in slot 1.
 */
public class VideoWatchBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root and slot 1 the included row (a direct child of the root); the ids
        // take 2 to 14, so mapBindings gets 15.
        includes = new ViewDataBinding.IncludedLayouts(15);
        // The leading 0 says the include sits under the view in slot 0. The three arrays pair the
        // include's layout name, its slot and the layout id used to bind it.
        includes.setIncludes(0, new String[] {"activity_main_class_item_new"}, new int[] {1}, new int[] {R.layout.activity_main_class_item_new});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scroll_content, 2);
        viewIds.put(R.id.time_text, 3);
        viewIds.put(R.id.title_text, 4);
        viewIds.put(R.id.count_text, 5);
        viewIds.put(R.id.tag_text, 6);
        viewIds.put(R.id.author_text, 7);
        viewIds.put(R.id.action_layout, 8);
        viewIds.put(R.id.control_layout, 9);
        viewIds.put(R.id.cover_image, 10);
        viewIds.put(R.id.desc_text, 11);
        viewIds.put(R.id.bottom_layout, 12);
        viewIds.put(R.id.tip_text, 13);
        viewIds.put(R.id.player_view, 14);
    }

    /**
     * Holds -1, with all bits set, until the constructor's invalidateAll replaces it with 0x2;
     * executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public VideoWatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private VideoWatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the included row and owns bit 0x1, so invalidateAll
        // uses 0x2. The parameters follow the field names, not the slot order.
        super(bindingComponent, root, 1
              , (LinearLayout) bindings[8]
              , (TextView) bindings[7]
              , (LinearLayout) bindings[12]
              , (LinearLayout) bindings[9]
              , (TextView) bindings[5]
              , (ImageView) bindings[10]
              , (TextView) bindings[11]
              , (IjkPlayerView) bindings[14]
              , (ScrollView) bindings[2]
              , (TextView) bindings[6]
              , (TextView) bindings[3]
              , (TextView) bindings[13]
              , (TextView) bindings[4]
              , (ClassItemNewBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll calls toolbar, so it must run only after super has received the included
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included row keeps its own dirty flags, so it is invalidated and queried separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the row alone is enough to report true, even when this binding's own
        // flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Because the copy and the clear happen under one lock, a concurrent invalidateAll
            // either lands before the copy or leaves the flags dirty for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs the included row's pending bindings within this pass.
        executeBindingsOn(toolbar);
    }
}
