/*
 * Base binding for the splash layout, holding one view. A subclass finds versionText and passes it
 * in, and the final field keeps it for callers.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Typed views of R.layout.activity_splash: the version line under the app name.
 */
public abstract class DeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionText;

    protected DeviceInfoBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView versionText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.versionText = versionText;
    }
}
