/*
 * Base binding for one history item. A subclass passes the cover, title, progress text and badge
 * views to the constructor, and the inflate pair creates the concrete binding through
 * DataBindingUtil.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.BorderRadiusImageView;

/**
 * Typed views of R.layout.activity_collection_history_item: cover, title, watched share and the
 * free/VIP badge.
 */
public abstract class CollectionHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final BorderRadiusImageView itemImage;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final TextView playProgress;

    @NonNull
    public final ImageView tagImage;

    protected CollectionHistoryItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , BorderRadiusImageView itemImage
            , TextView itemText
            , TextView playProgress
            , ImageView tagImage
    ) {
        // Fields are assigned after the parent constructor returns, so none is visible to it.
        super(bindingComponent, root_, localFieldCount);
        this.itemImage = itemImage;
        this.itemText = itemText;
        this.playProgress = playProgress;
        this.tagImage = tagImage;
    }

    @NonNull
    public static CollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Uses the default component, which is null when none was registered; otherwise it behaves
        // like the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A parent with attachToRoot false keeps the root's layout params without adding the view,
     * which lets a list adapter attach it later. A null parent drops those params.
     */
    @NonNull
    public static CollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_collection_history_item, root, attachToRoot, bindingComponent);
    }
}
