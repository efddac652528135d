/*
 * Base type for the video detail screen's binding. A subclass finds the thirteen views and the
 * included row's binding and passes them to the constructor, which stores each in a final field.
 * Callers reach the player, the scroll area and the text views directly, and reach the row's own
 * views through toolbar.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenririx.jiankanghui.ui.widget.IjkPlayerView;

/**
 * Views of R.layout.activity_video_detail. toolbar is the included "other lessons" row
 * (activity_main_class_item_new), a nested binding.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final IjkPlayerView playerView;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    /**
     * This is a binding, not a view; its root and child views come from ClassItemNewBinding's own
     * fields.
     */
    @NonNull
    public final ClassItemNewBinding toolbar;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which sets aside that many slots for
     * observed fields.
     */
    protected ActivityPlayerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , LinearLayout actionLayout
            , TextView authorText
            , LinearLayout bottomLayout
            , LinearLayout controlLayout
            , TextView countText
            , ImageView coverImage
            , TextView descText
            , IjkPlayerView playerView
            , ScrollView scrollContent
            , TextView tagText
            , TextView timeText
            , TextView tipText
            , TextView titleText
            , ClassItemNewBinding toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.actionLayout = actionLayout;
        this.authorText = authorText;
        this.bottomLayout = bottomLayout;
        this.controlLayout = controlLayout;
        this.countText = countText;
        this.coverImage = coverImage;
        this.descText = descText;
        this.playerView = playerView;
        this.scrollContent = scrollContent;
        this.tagText = tagText;
        this.timeText = timeText;
        this.tipText = tipText;
        this.titleText = titleText;
        // Must be assigned before setContainedBinding, which is given this.toolbar; calling it
        // first would pass null.
        this.toolbar = toolbar;
        // Registers the included row as a contained binding so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.toolbar);
    }
}
