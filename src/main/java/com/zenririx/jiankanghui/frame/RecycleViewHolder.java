/*
 * Row holder that carries the data-binding object for its item view. BaseRecycleAdapter sets the
 * binding when it creates the holder and reads it back on each bind.
 */
package com.zenririx.jiankanghui.frame;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewHolder extends RecyclerView.ViewHolder {

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    private ViewDataBinding binding;

    public void setBinding(ViewDataBinding binding){
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
