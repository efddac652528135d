package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

/**
 * Typed views of R.layout.activity_live: the list of live rooms.
 */
public abstract class RoomListBinding extends ViewDataBinding {
    @NonNull
    public final FocusKeepRecyclerView recycler;

    protected RoomListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FocusKeepRecyclerView recycler
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recycler = recycler;
    }
}
