/*
 * Declares the live screen's room list and player view as final fields. RoomListBindingImpl passes
 * them from slots 1 and 2 of its mapped array after the ViewDataBinding base constructor has run.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;

/**
 * Typed views of R.layout.activity_live: the list of live rooms and the player shown over it.
 */
public abstract class RoomListBinding extends ViewDataBinding {
    @NonNull
    public final FocusKeepRecyclerView recycler;
    @NonNull
    public final IjkVideoView videoView;

    protected RoomListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FocusKeepRecyclerView recycler
            , IjkVideoView videoView
    ) {
        // localFieldCount goes to the base unchanged, and RoomListBindingImpl passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.recycler = recycler;
        this.videoView = videoView;
    }
}
