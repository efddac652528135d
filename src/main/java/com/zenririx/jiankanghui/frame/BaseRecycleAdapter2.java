/*
 * Adapter base typed on RecycleViewHolder that declares no members, so subclasses implement every
 * adapter method.
 */
package com.zenririx.jiankanghui.frame;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class BaseRecycleAdapter2<T, Bind extends ViewDataBinding> extends RecyclerView.Adapter<RecycleViewHolder> {
}
