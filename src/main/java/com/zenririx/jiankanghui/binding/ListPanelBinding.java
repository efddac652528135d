/*
 * Declares the typed view fields for the history panel and sets them once in the constructor,
 * after the ViewDataBinding base has been given the root and localFieldCount. A subclass supplies
 * the views it located, and the fields are final, so they cannot be swapped later.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

/**
 * Typed views of R.layout.activity_collection_frgment_history: three history sections (today,
 * the three days before, older), each a layout wrapping its grid, plus the total count and the
 * clear button.
 */
public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final FocusKeepRecyclerView moreRecycler;

    @NonNull
    public final LinearLayout threeLayout;

    @NonNull
    public final FocusKeepRecyclerView threeRecycler;

    /**
     * todayLayout holds todayRecycler, threeLayout holds threeRecycler and moreLayout holds
     * moreRecycler, so a section is shown or hidden through its layout.
     */
    @NonNull
    public final LinearLayout todayLayout;

    @NonNull
    public final FocusKeepRecyclerView todayRecycler;

    @NonNull
    public final TextView videoCount;

    protected ListPanelBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , LinearLayout deleteLayout
            , LinearLayout moreLayout
            , FocusKeepRecyclerView moreRecycler
            , LinearLayout threeLayout
            , FocusKeepRecyclerView threeRecycler
            , LinearLayout todayLayout
            , FocusKeepRecyclerView todayRecycler
            , TextView videoCount
    ) {
        // Java requires the base constructor to run first, so the views are stored only after it
        // returns. localFieldCount is the number of observable fields the base tracks, and
        // ListPanelBindingImpl passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.deleteLayout = deleteLayout;
        this.moreLayout = moreLayout;
        this.moreRecycler = moreRecycler;
        this.threeLayout = threeLayout;
        this.threeRecycler = threeRecycler;
        this.todayLayout = todayLayout;
        this.todayRecycler = todayRecycler;
        this.videoCount = videoCount;
    }
}
