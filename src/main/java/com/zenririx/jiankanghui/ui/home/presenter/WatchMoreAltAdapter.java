/*
 * Binds each ChannelModel in items to a data-bound item view: a cover through GlideHelper, the
 * name, and a free or VIP tag image. onCreateViewHolder stores the binding on a RecycleViewHolder
 * so that onBindViewHolder can cast it back. Focus goes to AnimationUtils.pulse, and a click
 * starts VideoDetailActivity for the channel bound at that moment.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.WatchMoreAltItemBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

import java.util.List;

/**
 * Same channel grid as WatchMoreAdapter, but with the alternative item layout. Focus only pulses
 * the view and does not change a border colour.
 */
public class WatchMoreAltAdapter extends RecyclerView.Adapter {

    /**
     * activity supplies the layout inflater, the Glide context and the context for starting the
     * detail screen, so it must be set before the first view is created. items may stay null, and
     * the list then shows nothing.
     */
    FrameActivity activity;
    List<ChannelModel> items;

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The binding is kept on
        // the holder for the cast in onBindViewHolder.
        WatchMoreAltItemBinding itemBinding =
                WatchMoreAltItemBinding.inflate(activity.getLayoutInflater(), parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever stores a WatchMoreAltItemBinding.
        WatchMoreAltItemBinding binding = (WatchMoreAltItemBinding) ((RecycleViewHolder) holder).getBinding();
        ChannelModel model = items.get(position);
        GlideHelper.with(activity).load(model.getCover()).applyDefaultOptions().into(binding.coverImage);
        binding.itemText.setText(model.getName());
        // Listeners are reassigned on each bind, so a recycled view opens the model it is
        // currently bound to.
        binding.getRoot().setOnFocusChangeListener((View v, boolean hasFocus) ->{
            onItemFocusChanged(v, hasFocus);
        });

        // The tag is set on every bind, in both branches, so a recycled view never keeps the
        // previous item's tag.
        binding.tagImage.setImageResource(model.isFree() ? R.mipmap.tag_free : R.mipmap.tag_vip);
        binding.getRoot().setOnClickListener((View v) -> {
            onItemClick(model, v);
        });
    }

    /**
     * Static because it needs no adapter state. The same call handles gaining and losing focus,
     * and hasFocus tells pulse which one happened.
     */
    private static void onItemFocusChanged(View v, boolean hasFocus) {
        AnimationUtils.pulse(v, hasFocus);
    }

    private void onItemClick(ChannelModel model, View v) {
        VideoDetailActivity.start(activity, model);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
