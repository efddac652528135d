/*
 * Displays HistoryModel entries as RecyclerView items with cover, name, a watched-percentage label
 * and a free or VIP tag, and forwards clicks, long presses, menu-key presses and focus changes.
 * Data arrives through setList, which stores the list and tells the RecyclerView with a range
 * insert the first time and a DiffUtil diff keyed on channel id afterwards. Holders come from
 * createItemViewHolder with a CollectionHistoryItemBinding attached, and bindItem reads that
 * binding to fill one position. The long press and the menu key open the same delete popup, whose
 * action calls listener.onItemDelete; the adapter never changes its own list.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.binding.CollectionHistoryItemBinding;
import com.zenririx.jiankanghui.ui.dialog.ActionPopup;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * The last list given to setList, kept by reference; it is null until then, and getItemCount
     * treats that as empty.
     */
    List<HistoryModel> items;
    FrameActivity activity;
    /**
     * Optional; each callback checks it for null before calling.
     */
    OnHistoryItemListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((RecycleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public interface OnHistoryItemListener {
        void onItemClick(HistoryModel item);

        void onItemDelete(HistoryModel item);
    }

    public HistoryAdapter(FrameActivity activity, OnHistoryItemListener callback) {
        this.activity = activity;
        this.listener = callback;
    }

    @NonNull
    public RecycleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        CollectionHistoryItemBinding binding =
                CollectionHistoryItemBinding.inflate(activity.getLayoutInflater(), parent, false);
        RecycleViewHolder holder = new RecycleViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * All four listeners are reset on each bind because a recycled holder would otherwise report
     * the item it showed before.
     */
    public void bindItem(@NonNull RecycleViewHolder holder, int position) {
        CollectionHistoryItemBinding binding = (CollectionHistoryItemBinding) holder.getBinding();
        final HistoryModel item = items.get(position);
        GlideHelper.with(activity).load(item.getCover()).centerCrop().into(binding.itemImage);
        binding.itemText.setText(item.getName());
        // A percentage is shown only when both durations are positive and the played time does not
        // exceed the video length; any other case, including a zero video length or play longer
        // than video, shows the zero-percent text.
        if (item.getPlayDuration() > 0 && item.getVideoDuration() > 0 && item.getVideoDuration() >= item.getPlayDuration()) {
            // Integer division truncates: play 45 of video 60 gives 4500 / 60 = 75, and play 59 of
            // 60 gives 5900 / 60 = 98.
            int progress = item.getPlayDuration() * 100 / item.getVideoDuration();
            // Since play is at most video here, 100 is reached only when play equals video, and
            // that case shows the finished text instead of a percentage.
            if (progress == 100) {
                binding.playProgress.setText("已看完");
            } else {
                binding.playProgress.setText("已观看" + progress + "%");
            }
        } else {
            binding.playProgress.setText("已观看0%");
        }
        binding.tagImage.setImageResource(item.isFree() ? R.mipmap.tag_free : R.mipmap.tag_vip);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        // Unlike the click handling in CollectAdapter, every listener here sits on the root view.
        binding.getRoot().setOnLongClickListener(v -> onItemLongClick(binding, item, v));
        binding.getRoot().setOnKeyListener((view, keyCode, event) -> onItemKey(binding, item, view, keyCode, event));
        binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(binding, view, hasFocus));
    }

    private boolean onItemLongClick(CollectionHistoryItemBinding binding, HistoryModel item, View itemView) {
        ActionPopup.showDeleteMenu(activity, binding.itemImage, () -> deleteItem(item));
        // Returning true consumes the long press so the click listener does not also fire.
        return true;
    }

    private void deleteItem(HistoryModel item) {
        if (listener != null) {
            listener.onItemDelete(item);
        }
    }

    private boolean onItemKey(CollectionHistoryItemBinding binding, HistoryModel item, View itemView, int keyCode, KeyEvent event) {
        // Only the menu key's down event is consumed; other keys and the up event return false, so
        // navigation and clicks pass through.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActionPopup.showDeleteMenu(activity, binding.itemImage, () -> deleteItemFromMenu(item));
            return true;
        }
        return false;
    }

    private void deleteItemFromMenu(HistoryModel item) {
        if (listener != null) {
            listener.onItemDelete(item);
        }
    }

    private void onItemFocusChanged(CollectionHistoryItemBinding binding, View itemView, boolean hasFocus) {
        // The item zooms while focused and its image border switches between the focus color and
        // the transparent color.
        AnimationUtils.zoomWithPadding(itemView, hasFocus, 20);
        binding.itemImage.setBorder_color(hasFocus ? activity.getResources().getColor(R.color.color_focus) : activity.getResources().getColor(R.color.color_transparency));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setList(final List<HistoryModel> newList) {
        if (items == null) {
            items = newList;
            // newList must not be null; the first call reports every item as inserted, so 4 items
            // give notifyItemRangeInserted(0, 4).
            notifyItemRangeInserted(0, newList.size());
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
                    HistoryModel newItem = newList.get(newItemPosition);
                    HistoryModel oldItem = items.get(oldItemPosition);
                    // Identity is the channel id, so a channel's entry keeps its view when its
                    // position changes.
                    return newItem.getChannelId() == oldItem.getChannelId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    HistoryModel newItem = newList.get(newItemPosition);
                    HistoryModel oldItem = items.get(oldItemPosition);
                    // Same-channel items are rebound when any listed field differs, including the
                    // checkbox flags and the cover.
                    return newItem.getChannelId() == oldItem.getChannelId()
                            && newItem.isCheckable() == oldItem.isCheckable()
                            && newItem.isShowCheckBox() == oldItem.isShowCheckBox()
                            && newItem.getName().equals(oldItem.getName())
                            && newItem.getCover().equals(oldItem.getCover())
                            && newItem.getVideoDuration() == oldItem.getVideoDuration()
                            && newItem.getPlayDuration() == oldItem.getPlayDuration()
                            && newItem.getPlayTime() == oldItem.getPlayTime();
                }
            });
            // items is swapped only after calculateDiff returns, because the callback reads items
            // as the old list.
            items = newList;
            result.dispatchUpdatesTo(this);
        }
    }
}
