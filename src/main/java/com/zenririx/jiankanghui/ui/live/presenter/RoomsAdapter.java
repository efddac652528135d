/*
 * Adapter that shows live rooms in a RecyclerView. setRooms swaps in a list and redraws.
 * onCreateViewHolder inflates a LiveItemBinding into a RecycleViewHolder, and onBindViewHolder
 * fills in the title, streamer and viewer count for each position. A click shows a toast through
 * the owning activity and then notifies the OnRoomClickListener given at construction; gaining or
 * losing focus zooms the item.
 */
package com.zenririx.jiankanghui.ui.live.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.binding.LiveItemBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.utils.AnimationUtils;

import java.util.List;

public class RoomsAdapter extends RecyclerView.Adapter {

    FrameActivity activity;
    List<LiveRoomListModel.Rooms> rooms;
    OnRoomClickListener roomClickListener;

    public RoomsAdapter(FrameActivity activity, OnRoomClickListener roomClickListener) {
        this.activity = activity;
        this.roomClickListener = roomClickListener;
    }

    /**
     * Keeps the caller's list reference rather than copying it; notifyDataSetChanged makes every
     * visible row rebind.
     */
    public void setRooms(List<LiveRoomListModel.Rooms> rooms) {
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createRoomHolder is the only source of holders and always builds
        // a RecycleViewHolder.
        bindRoom((RecycleViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createRoomHolder(viewGroup, viewType);
    }

    @NonNull
    public RecycleViewHolder createRoomHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with no parent ViewGroup; viewGroup and viewType are not used.
        LiveItemBinding binding = LiveItemBinding.inflate(LayoutInflater.from(activity));
        RecycleViewHolder holder = new RecycleViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindRoom(@NonNull RecycleViewHolder holder, final int position) {
        // The binding was attached to the holder in createRoomHolder, so it is always a
        // LiveItemBinding.
        LiveItemBinding binding = (LiveItemBinding) holder.getBinding();
        final LiveRoomListModel.Rooms item = rooms.get(position);
        binding.roomName.setText(item.getRoomTitle());
        binding.streamerId.setText(item.getStreamerName());
        // Appending an empty string turns the count into a String before it reaches setText.
        binding.roomViewerCount.setText(item.getRoomViewerCount() + "");
        // Holders are recycled, so both listeners are replaced on every bind; the lambda captures
        // the item, so a click reports the room bound at that moment.
        binding.getRoot().setOnClickListener(sourceView -> onRoomClick(item, sourceView));
        binding.getRoot().setOnFocusChangeListener((sourceView, hasFocus) -> onRoomFocusChange(sourceView, hasFocus));
    }

    private void onRoomClick(final LiveRoomListModel.Rooms item, View sourceView) {
        activity.showToast("click room " + item.getRoomTitle());
        roomClickListener.onRoomClick(item);
    }

    private static void onRoomFocusChange(View sourceView, boolean hasFocus) {
        // hasFocus is the new focus state, passed through with a padding of 20.
        AnimationUtils.zoomWithPadding(sourceView, hasFocus, 20);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setRooms has been called, so the list draws empty instead of reading a
        // null list.
        return rooms != null ? rooms.size() : 0;
    }

    /**
     * Receives the clicked room after the adapter's own toast has been shown.
     */
    public interface OnRoomClickListener {
        void onRoomClick(LiveRoomListModel.Rooms room);
    }
}
