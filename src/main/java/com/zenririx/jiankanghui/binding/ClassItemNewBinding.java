/*
 * Abstract binding for the activity_main_class_item_new layout that exposes its title TextView and
 * a FocusKeepRecyclerView as final fields, filled by the ClassItemNewBindingImpl constructor. The
 * static inflate methods build a binding through DataBindingUtil.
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
import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

public abstract class ClassItemNewBinding extends ViewDataBinding {
  @NonNull
  public final FocusKeepRecyclerView channelRecycler;

  @NonNull
  public final TextView classTitle;

  protected ClassItemNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FocusKeepRecyclerView channelRecycler, TextView classTitle) {
    super(bindingComponent, root, localFieldCount);
    this.channelRecycler = channelRecycler;
    this.classTitle = classTitle;
  }

  @NonNull
  public static ClassItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's current default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToParent false, the root comes back unattached, so the caller
    // adds getRoot() to its container itself.
    return DataBindingUtil.<ClassItemNewBinding>inflate(inflater, R.layout.activity_main_class_item_new, null, false, bindingComponent);
  }
}
