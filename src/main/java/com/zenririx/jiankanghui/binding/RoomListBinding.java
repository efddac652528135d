package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Typed views of R.layout.activity_live: the list of live rooms.
 */
public abstract class RoomListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    protected RoomListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView recycler
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recycler = recycler;
    }
}
