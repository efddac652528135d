/*
 * Exposes the live room item layout's avatar, room id, name, viewer count and streamer id views,
 * and inflates that layout into a new binding.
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
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public abstract class LiveItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView roomAvatar;

    @NonNull
    public final TextView roomId;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final TextView roomViewerCount;

    @NonNull
    public final TextView streamerId;

    /**
     * The five views arrive in the order avatar, room id, name, viewer count, streamer id, and
     * subclasses must pass their mapped views in exactly this order.
     */
    protected LiveItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView roomAvatar
            , TextView roomId
            , TextView roomName
            , TextView roomViewerCount
            , TextView streamerId
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.roomAvatar = roomAvatar;
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomViewerCount = roomViewerCount;
        this.streamerId = streamerId;
    }

    @NonNull
    public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers with no binding component of their own.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view to
        // its container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_live_item, null, false, bindingComponent);
    }
}
