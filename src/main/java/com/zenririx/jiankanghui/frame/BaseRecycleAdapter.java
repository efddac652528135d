/*
 * Adapter base for a list where each row owns a data-binding object. Creating a holder asks the
 * subclass for a new binding and stores it on the holder. Binding a row reads that binding back
 * and hands it, with the item at that position, to the subclass.
 */
package com.zenririx.jiankanghui.frame;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleAdapter<T, Bind extends ViewDataBinding> extends
        RecyclerView.Adapter {
    /**
     * Read on every bind and count, so changes to this list show up on the next bind or count.
     */
    public List<T> data;

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder always returns a RecycleViewHolder.
        this.bindViewHolder((RecycleViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createRecycleViewHolder(parent,viewType);
    }

    public BaseRecycleAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract void bindItem(Bind binding, T item, int position);

    protected abstract Bind createBinding();

    public RecycleViewHolder createRecycleViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same binding type.
        Bind binding = this.createBinding();
        RecycleViewHolder holder = new RecycleViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        Bind binding = (Bind) holder.getBinding();
        this.bindItem(binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }
}
