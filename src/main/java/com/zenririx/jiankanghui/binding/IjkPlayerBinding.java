/*
 * Base binding for the player layout. The inflate methods return the concrete binding from
 * DataBindingUtil without a parent, and the constructor stores the video view, its controller, the
 * loading bar and the overlay text views.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.ui.widget.PlayerController;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;

/**
 * Typed views of R.layout.view_ijk_player: the video view, its controller and the overlays shown
 * while loading, after completion, on failure and for VIP-only videos.
 */
public abstract class IjkPlayerBinding extends ViewDataBinding {
    @NonNull
    public final PlayerController playerController;

    @NonNull
    public final TextView playerPreload;

    @NonNull
    public final TextView playerRecord;

    @NonNull
    public final TextView playerReload;

    @NonNull
    public final TextView playerReplay;

    @NonNull
    public final ProgressBar videoLoading;

    @NonNull
    public final IjkVideoView videoView;

    @NonNull
    public final TextView vipTv;

    /**
     * Parameters come in alphabetical order of field name, so a subclass must reorder its slots to
     * match. Passing two TextViews in swapped places would still compile and mix up the overlays.
     */
    protected IjkPlayerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , PlayerController playerController
            , TextView playerPreload
            , TextView playerRecord
            , TextView playerReload
            , TextView playerReplay
            , ProgressBar videoLoading
            , IjkVideoView videoView
            , TextView vipTv
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.playerController = playerController;
        this.playerPreload = playerPreload;
        this.playerRecord = playerRecord;
        this.playerReload = playerReload;
        this.playerReplay = playerReplay;
        this.videoLoading = videoLoading;
        this.videoView = videoView;
        this.vipTv = vipTv;
    }

    @NonNull
    public static IjkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent may return null; the two-argument inflate accepts that.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type on return, so R.layout.view_ijk_player must map to a
     * subclass of IjkPlayerBinding or the caller gets ClassCastException.
     */
    @NonNull
    public static IjkPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; IjkPlayerView adds the root to itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_ijk_player, null, false, bindingComponent);
    }
}
