/*
 * Exposes the channel item layout's root, image, title and tag icon views and inflates that layout
 * into a new binding. The one-argument inflate passes the default binding component to the
 * two-argument form, which inflates without a parent and without attaching.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.BorderRadiusImageView;

public abstract class ChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BorderRadiusImageView itemImage;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final ImageView tagIcon;

    protected ChannelItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ConstraintLayout root
            , BorderRadiusImageView itemImage
            , TextView itemTitle
            , ImageView tagIcon
    ) {
        // The views are stored as given; each field is final and is set only here.
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.tagIcon = tagIcon;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view, so the caller must
        // add the binding's root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main_channel_item, null, false, bindingComponent);
    }
}
