/*
 * Declares the two views of the tab screen as final fields, set once after the ViewDataBinding
 * base constructor has run. TabLayoutBindingImpl supplies them from slots 1 and 2 of its mapped
 * array.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Typed views of R.layout.activity_test: a horizontal tab strip above a pager.
 */
public abstract class PagerRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager viewPager;

    protected PagerRecyclerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView recyclerView
            , ViewPager viewPager
    ) {
        // localFieldCount is passed straight to the base, and the subclass gives 0.
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
