/*
 * Declares the category screen's grid, subtitle and title views as final fields, set once after
 * the ViewDataBinding base constructor. A subclass passes them in the order recycler,
 * subtitleText, titleText.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

/**
 * Typed views of R.layout.activity_watch_more: the category name, its scrollable description
 * and the channel grid.
 */
public abstract class RecyclerSectionBinding extends ViewDataBinding {
    @NonNull
    public final FocusKeepRecyclerView recycler;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected RecyclerSectionBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FocusKeepRecyclerView recycler
            , TextView subtitleText
            , TextView titleText
    ) {
        // Java requires this call to run first, so the three fields are stored only afterwards.
        super(bindingComponent, root_, localFieldCount);
        this.recycler = recycler;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
