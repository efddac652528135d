/*
 * Shows a category's channels as focusable cards in a RecyclerView. Each row gets a cover image, a
 * name, a free or VIP tag, a focus pulse with a colored border, and a click that opens the video
 * detail screen. Rows arrive only through setList. setList chooses between inserting the whole
 * list, inserting the last appended page, or running a DiffUtil diff.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.WatchMoreItemBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

import java.util.List;

public class WatchMoreAdapter extends RecyclerView.Adapter {

    /**
     * Used for the layout inflater, image loading, color resources and as the context that starts
     * the detail screen.
     */
    FrameActivity activity;
    /**
     * Null until the first setList. After that it is the caller's own list instance, so items the
     * caller appends are already counted here before setList is called again.
     */
    List<ChannelModel> items;

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the binding is
        // stored on the holder so onBindViewHolder can reach the views through a cast.
        WatchMoreItemBinding itemBinding =
                WatchMoreItemBinding.inflate(activity.getLayoutInflater(), parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }

    public WatchMoreAdapter(FrameActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WatchMoreItemBinding binding = (WatchMoreItemBinding) ((RecycleViewHolder) holder).getBinding();
        ChannelModel model = items.get(position);
        GlideHelper.with(activity).load(model.getCover()).applyDefaultOptions().into(binding.image);
        binding.label.setText(model.getName());
        // Listeners are set again on every bind, so a recycled row always acts on the model it
        // currently shows.
        binding.getRoot().setOnFocusChangeListener((View v, boolean hasFocus) ->{
            AnimationUtils.pulse(v, hasFocus);
            binding.image.setBorder_color(hasFocus ? activity.getResources().getColor(R.color.color_focus) : activity.getResources().getColor(R.color.color_transparency));
        });

        binding.icon.setImageResource(model.isFree() ? R.mipmap.tag_free : R.mipmap.tag_vip);
        binding.getRoot().setOnClickListener((View v) -> {
            VideoDetailActivity.start(activity, model);
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero until the first setList supplies a list.
        return items == null ? 0 : items.size();
    }

    /**
     * On the first call the whole list is inserted. Passing the same instance again, as the
     * presenter does after appending a page, inserts that last page. Any other list is diffed
     * against the current one.
     */
    public void setList(List<ChannelModel> newList) {
        if (items == null) {
            items = newList;
            notifyItemRangeInserted(0, newList.size());
        } else if (newList != null && items == newList) {
            // Same list instance: the last page of up to 10 was appended
            int start = newList.size() - 1 - (newList.size() - 1) % 10;
            notifyItemRangeInserted(start, newList.size() - start);
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    ChannelModel model = newList.get(newItemPosition);
                    ChannelModel old = items.get(oldItemPosition);
                    // Rows count as the same item when their real ids match, which lets DiffUtil
                    // express changes as moves and updates rather than a full reload.
                    return model.getRealId() == old.getRealId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ChannelModel model = newList.get(newItemPosition);
                    ChannelModel old = items.get(oldItemPosition);
                    // A row with an unchanged id is rebound only when its collected flag or its
                    // name differs.
                    return model.getRealId() == old.getRealId()
                            && model.isIsCollected() == old.isIsCollected()
                            && model.getName().equals(old.getName());
                }
            });
            // items is swapped before the updates are dispatched so that getItemCount and any bind
            // that follows read the new list.
            items = newList;
            result.dispatchUpdatesTo(WatchMoreAdapter.this);
        }
    }
}
