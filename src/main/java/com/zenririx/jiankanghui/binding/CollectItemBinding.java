/*
 * Base binding for one item of the collection list layout. The inflate pair builds it through
 * DataBindingUtil under a given parent, and the image, text, badge icon and root it finds are held
 * in final fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.BorderRadiusImageView;

/**
 * Typed views of R.layout.activity_collection_collect_item. rootLayout is the layout root itself,
 * so clicks and focus land on the same view.
 */
public abstract class CollectItemBinding extends ViewDataBinding {
    @NonNull
    public final BorderRadiusImageView itemImage;

    @NonNull
    public final TextView itemText;

    /**
     * This is the same view as getRoot(), so a listener set here applies to the whole item.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView tagIcon;

    protected CollectItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , BorderRadiusImageView itemImage
            , TextView itemText
            , LinearLayout rootLayout
            , ImageView tagIcon
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.itemImage = itemImage;
        this.itemText = itemText;
        this.rootLayout = rootLayout;
        this.tagIcon = tagIcon;
    }

    @NonNull
    public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // getDefaultComponent may be null; the four-argument inflate passes it on as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the caller adds the
     * view, as a RecyclerView adapter needs. With true, the view is added to root at once.
     */
    @NonNull
    public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_collection_collect_item, root, attachToRoot, bindingComponent);
    }
}
