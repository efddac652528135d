/*
 * Declares the popup's two buttons as final fields and provides two inflate methods. The
 * one-argument form passes DataBindingUtil's default component to the two-argument form, which
 * inflates R.layout.pop_window_delete through DataBindingUtil so the matching binding class builds
 * the result.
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
 * Typed views of R.layout.pop_window_delete: the confirm and cancel buttons of the item menu.
 */
public abstract class PopWindowDeleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    /**
     * cancel comes before confirm in the parameters, the reverse of their slot order in
     * PopWindowDeleteBindingImpl.
     */
    protected PopWindowDeleteBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView cancel
            , TextView confirm
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @NonNull
    public static PopWindowDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bindingComponent may be null and is handed unchanged to DataBindingUtil.inflate.
     */
    @NonNull
    public static PopWindowDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; the popup window takes the root as its content view.
        return DataBindingUtil.inflate(inflater, R.layout.pop_window_delete, null, false, bindingComponent);
    }
}
