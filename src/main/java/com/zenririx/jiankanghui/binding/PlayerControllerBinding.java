/*
 * Declares the controller overlay's views as final fields and offers two inflate entry points. The
 * one-argument inflate uses the app-wide default DataBindingComponent and delegates to the
 * two-argument form. That form goes through DataBindingUtil, so the layout's binding class is
 * chosen and built for the inflated root.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

/**
 * Typed views of R.layout.view_player_controller: title and clock on top, play state, times and
 * progress at the bottom.
 */
public abstract class PlayerControllerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playStatus;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView sysTime;

    @NonNull
    public final TextView tvCurTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView videoName;

    protected PlayerControllerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView playStatus
            , SeekBar seekBar
            , TextView sysTime
            , TextView tvCurTime
            , TextView tvEndTime
            , TextView videoName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.playStatus = playStatus;
        this.seekBar = seekBar;
        this.sysTime = sysTime;
        this.tvCurTime = tvCurTime;
        this.tvEndTime = tvEndTime;
        this.videoName = videoName;
    }

    /**
     * getDefaultComponent returns null when no default was set, and the two-argument inflate
     * accepts null.
     */
    @NonNull
    public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout parameters are not resolved against a container, so the
     * caller supplies them when it adds the view.
     */
    @NonNull
    public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; PlayerController adds the root to itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_player_controller, null, false, bindingComponent);
    }
}
