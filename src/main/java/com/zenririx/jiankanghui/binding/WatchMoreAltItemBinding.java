/*
 * Exposes the cover image, tag image and caption of one alternative channel grid item as typed
 * fields, and inflates that layout through DataBindingUtil. Both inflate overloads end in
 * DataBindingUtil.inflate, which returns the concrete binding attached to the new view tree. The
 * constructor only forwards localFieldCount and stores the views the subclass found.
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

/**
 * Typed views of R.layout.activity_watch_more_item1, the alternative channel grid item. The
 * root is the focusable item.
 */
public abstract class WatchMoreAltItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageView tagImage;

    protected WatchMoreAltItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView coverImage
            , TextView itemText
            , ImageView tagImage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.coverImage = coverImage;
        this.itemText = itemText;
        this.tagImage = tagImage;
    }

    @NonNull
    public static WatchMoreAltItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // getDefaultComponent returns whatever was last set as the default component, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new item view is also added to root; when root is null,
     * attachToRoot has no effect.
     */
    @NonNull
    public static WatchMoreAltItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the root keeps its layout_ params but is not added.
        return DataBindingUtil.inflate(inflater, R.layout.activity_watch_more_item1, root, attachToRoot, bindingComponent);
    }
}
