/*
 * Holds the three views found in the about layout. A subclass looks them up and passes them to the
 * constructor, which stores each once in a final field.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Typed views of R.layout.activity_about: the version line and the two action buttons.
 */
public abstract class AboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView checkVersion;

    @NonNull
    public final TextView clearCache;

    @NonNull
    public final TextView version;

    protected AboutBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView checkVersion
            , TextView clearCache
            , TextView version
    ) {
        // The parent constructor runs before these fields are set, so nothing it triggers can read
        // them yet.
        super(bindingComponent, root_, localFieldCount);
        this.checkVersion = checkVersion;
        this.clearCache = clearCache;
        this.version = version;
    }
}
