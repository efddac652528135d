/*
 * Shows a list of ChannelModel items as RecyclerView items with cover image, name and a free or
 * VIP tag, and turns click, long-click, menu-key and focus events on each item into calls to an
 * OnCollectItemListener. setList supplies the data: it stores the list, then tells the
 * RecyclerView with a range insert, a full redraw or a DiffUtil diff keyed on real id.
 * onCreateViewHolder inflates a CollectItemBinding into a RecycleViewHolder, and onBindViewHolder
 * reads that binding back to fill and wire the views for one position. Both delete paths, the
 * long-press popup and the menu-key popup, end in listener.onItemDelete; the adapter never removes
 * the item from its own list.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.CollectItemBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.dialog.ActionPopup;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    /**
     * The list last passed to setList, held by reference; it is null until the first call, and
     * getItemCount reports that as zero items.
     */
    List<ChannelModel> items;
    /**
     * Supplies the layout inflater, resources and Glide context, and is the context the popups
     * open in.
     */
    FrameActivity activity;
    /**
     * May be null; every callback checks it before calling.
     */
    OnCollectItemListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter.
        bindItem((RecycleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public interface OnCollectItemListener {
        void onItemClick(ChannelModel item);

        void onItemDelete(ChannelModel item);
    }

    public CollectAdapter(FrameActivity activity, OnCollectItemListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    public RecycleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        CollectItemBinding binding =
                CollectItemBinding.inflate(activity.getLayoutInflater(), parent, false);
        // The binding is kept on the holder so bindItem can get the typed views back each time the
        // holder is recycled.
        RecycleViewHolder holder = new RecycleViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Listeners are set again on every bind because holders are recycled: each lambda captures
     * this position's item, so a listener left from an earlier bind would report the item that
     * used to be shown.
     */
    public void bindItem(@NonNull RecycleViewHolder holder, int position) {
        CollectItemBinding binding = (CollectItemBinding) holder.getBinding();
        final ChannelModel item = items.get(position);
        GlideHelper.with(activity).load(item.getCover()).centerCrop().into(binding.itemImage);
        binding.itemText.setText(item.getName());
        // Focus and key listeners go on the root view, while click and long click go on
        // rootLayout.
        binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(binding, view, hasFocus));
        binding.rootLayout.setOnClickListener(view -> onItemClick(item, view));
        binding.tagIcon.setImageResource(item.isFree() ? R.mipmap.tag_free : R.mipmap.tag_vip);
        binding.rootLayout.setOnLongClickListener(v -> onItemLongClick(binding, item, v));
        binding.getRoot().setOnKeyListener((view, keyCode, event) -> onItemKey(binding, item, view, keyCode, event));
    }

    private void onItemFocusChanged(CollectItemBinding binding, View itemView, boolean hasFocus) {
        // The item zooms when it gains focus and shrinks back when it loses it, and the image
        // border switches between the focus color and the transparent color.
        AnimationUtils.zoomWithPadding(itemView, hasFocus, 20);
        binding.itemImage.setBorder_color(hasFocus ? activity.getResources().getColor(R.color.color_focus) : activity.getResources().getColor(R.color.color_transparency));
    }

    private void onItemClick(ChannelModel item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private boolean onItemLongClick(CollectItemBinding binding, ChannelModel item, View itemView) {
        ActionPopup.showFavoriteMenu(activity, binding.itemImage, () -> deleteItem(item));
        // Returning true consumes the long press, so the click listener does not also fire and
        // open the item.
        return true;
    }

    private void deleteItem(ChannelModel item) {
        if (listener != null) {
            listener.onItemDelete(item);
        }
    }

    private boolean onItemKey(CollectItemBinding binding, ChannelModel item, View itemView, int keyCode, KeyEvent event) {
        // Only the menu key's down event opens the popup and is consumed; its up event and every
        // other key return false, so focus navigation and clicks keep working.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActionPopup.showDeleteMenu(activity, binding.itemImage, () -> deleteItemFromMenu(item));
            return true;
        }
        return false;
    }

    private void deleteItemFromMenu(ChannelModel item) {
        if (listener != null) {
            listener.onItemDelete(item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * newList must be non-null. The first call publishes the whole list as inserts, the same list
     * again (changed in place) is redrawn whole, and other lists are diffed against the old one by
     * real id.
     */
    public void setList(final List<ChannelModel> newList) {
        // On the first call the RecyclerView has shown nothing, so all items are reported as
        // inserted from position 0; a list of 6 gives notifyItemRangeInserted(0, 6).
        if (items == null) {
            items = newList;
            notifyItemRangeInserted(0, newList.size());
        } else if (newList == items) {
            // A diff of the list against itself would find no changes, so an in-place edit is
            // redrawn in full instead.
            notifyDataSetChanged();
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
                    ChannelModel newItem = newList.get(newItemPosition);
                    ChannelModel oldItem = items.get(oldItemPosition);
                    // Identity is the real id only, so an item that changes position keeps its
                    // view and is reported as a move.
                    return newItem.getRealId() == oldItem.getRealId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ChannelModel newItem = newList.get(newItemPosition);
                    ChannelModel oldItem = items.get(oldItemPosition);
                    // Items with the same id are rebound only when at least one of these fields
                    // differs.
                    return newItem.getRealId() == oldItem.getRealId()
                            && newItem.isIsCollected() == oldItem.isIsCollected()
                            && newItem.getName().equals(oldItem.getName())
                            && newItem.getVideoDuration() == oldItem.getVideoDuration()
                            && newItem.getPlayDuration() == oldItem.getPlayDuration()
                            && newItem.getPlayTime() == oldItem.getPlayTime();
                }
            });
            // items is replaced only after calculateDiff returns, because the callback reads items
            // as the old list; dispatching after the swap lets the rebinds read the new data.
            items = newList;
            result.dispatchUpdatesTo(this);
        }
    }
}
