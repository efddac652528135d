/*
 * Abstract binding for the activity_main_channel_more_item layout that exposes its one TextView as
 * a final field, which the subclass ChannelMoreItemBindingImpl fills from the view tree. The
 * static inflate methods build an instance through DataBindingUtil.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public abstract class ChannelMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelMore;

  protected ChannelMoreItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView channelMore) {
    super(bindingComponent, root, localFieldCount);
    this.channelMore = channelMore;
  }

  @NonNull
  public static ChannelMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToParent false returns an unattached root, so the caller must add
    // getRoot() to its own container.
    return DataBindingUtil.<ChannelMoreItemBinding>inflate(inflater, R.layout.activity_main_channel_more_item, null, false, bindingComponent);
  }
}
