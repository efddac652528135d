/*
 * Base binding for the collection screen. A subclass finds the two tab text views and the frame
 * and passes them in, and the fields keep them for the screen's code.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Typed views of R.layout.activity_collection: the two tabs and the fragment container.
 */
public abstract class CollectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView collect;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView history;

    protected CollectionLayoutBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView collect
            , FrameLayout frame
            , TextView history
    ) {
        // Parameters come in alphabetical order of field name, and the subclass maps its slots to
        // that order.
        super(bindingComponent, root_, localFieldCount);
        this.collect = collect;
        this.frame = frame;
        this.history = history;
    }
}
