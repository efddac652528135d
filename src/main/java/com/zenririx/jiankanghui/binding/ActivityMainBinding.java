/*
 * Holds typed references to the main screen's included header binding and its recycler view, both
 * supplied by a subclass constructor and fixed afterwards.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final MainHeaderBinding header;

    @NonNull
    public final FocusKeepRecyclerView recycler;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , MainHeaderBinding header
            , FocusKeepRecyclerView recycler
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.header = header;
        // Registers the header as a contained binding, so rebind requests from the header are
        // routed through this parent binding.
        setContainedBinding(this.header);
        this.recycler = recycler;
    }
}
