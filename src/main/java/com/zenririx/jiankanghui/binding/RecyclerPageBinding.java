/*
 * Declares the favourites page's grid and count as final fields, assigned once after the
 * ViewDataBinding base constructor runs. RecyclerPageBindingImpl supplies them from its mapped
 * slots 2 and 1.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

/**
 * Typed views of R.layout.activity_collection_frgment_collect: the favourites grid and its count.
 */
public abstract class RecyclerPageBinding extends ViewDataBinding {
    @NonNull
    public final FocusKeepRecyclerView recycler;

    @NonNull
    public final TextView videoCount;

    protected RecyclerPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FocusKeepRecyclerView recycler
            , TextView videoCount
    ) {
        // The recycler comes first here, though its slot is 2.
        super(bindingComponent, root_, localFieldCount);
        this.recycler = recycler;
        this.videoCount = videoCount;
    }
}
