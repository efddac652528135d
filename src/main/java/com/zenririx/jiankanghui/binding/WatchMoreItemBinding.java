/*
 * Exposes the watch-more item layout's root, image, label and icon views, and inflates that layout
 * with a parent and attach flag chosen by the caller. The channel, live and dialog bindings
 * instead always inflate detached.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.BorderRadiusImageView;

public abstract class WatchMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BorderRadiusImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    /**
     * Views must be passed in the order root, image, label, icon.
     */
    protected WatchMoreItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ConstraintLayout root
            , BorderRadiusImageView image
            , TextView label
            , ImageView icon
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.image = image;
        this.label = label;
        this.icon = icon;
    }

    /**
     * A non-null root with attachToRoot false builds the root view's layout parameters for that
     * parent but leaves the view detached; with true, the view is added to the parent straight
     * away.
     */
    @NonNull
    public static WatchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WatchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        // The supplied component is passed through as given, and it may be null.
        return DataBindingUtil.inflate(inflater, R.layout.activity_watch_more_item, root, attachToRoot, bindingComponent);
    }
}
