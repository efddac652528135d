/*
 * Base binding for one tab of the test screen, holding its title view. The inflate pair creates it
 * through DataBindingUtil with either the default component or a given one.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

/**
 * Typed views of R.layout.activity_test_tab_item. The root is the focusable tab.
 */
public abstract class ActivityTestTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    protected ActivityTestTabItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView title
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ActivityTestTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent can return null, which the two-argument inflate accepts.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The generic result of DataBindingUtil.inflate is cast to this type on return, so the layout
     * must map to a subclass of it.
     */
    @NonNull
    public static ActivityTestTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ params are dropped and the caller must attach
        // the view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_test_tab_item, null, false, bindingComponent);
    }
}
