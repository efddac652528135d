/*
 * Base binding for the test fragment layout. The static inflate methods build it through
 * DataBindingUtil, which returns the layout's concrete subclass.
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
 * Typed views of R.layout.activity_test_fragment: a button and the page title.
 */
public abstract class ActivityTestFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    protected ActivityTestFragmentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView textFirst
            , TextView textSecond
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @NonNull
    public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The generic result is cast to this type on return, so a layout mapped to another binding
     * class fails with ClassCastException at the caller.
     */
    @NonNull
    public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ params are dropped and the caller must attach
        // the view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_test_fragment, null, false, bindingComponent);
    }
}
