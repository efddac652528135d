/*
 * Wires a four-column room grid to RoomsAdapter and LivePlayPresenter. Reaching the end of the
 * grid calls loadRooms, each list the presenter delivers replaces the adapter's rooms, and a
 * clicked room's HLS address goes to the video view. The grid and the video view share the screen.
 * Whether the video view is VISIBLE is the only record that a room is playing, and Back and
 * onPause both test it through closeRoom.
 */
package com.zenririx.jiankanghui.ui.live;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.RoomListBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.ui.live.presenter.LiveContract;
import com.zenririx.jiankanghui.ui.live.presenter.LivePlayPresenter;
import com.zenririx.jiankanghui.ui.live.presenter.RoomsAdapter;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;

import java.util.List;

/**
 * Grid of live rooms with load-more paging; a chosen room plays full screen over it.
 */
public class LiveActivity extends FrameActivity implements LiveContract.RoomListView, RoomsAdapter.OnRoomClickListener {
    RoomListBinding binding;
    RoomsAdapter adapter;
    /**
     * The grid cell that had focus when a room was clicked, or null if no cell had focus.
     */
    View chosenRoom;
    @InjectField LivePlayPresenter livePlayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(activity, R.layout.activity_live);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycler.setAdapter(adapter = new RoomsAdapter(activity, this));
        // livePlayPresenter must already be injected here, because the method reference is taken
        // on the field's current value and a null value throws at this point.
        binding.recycler.setOnLoadMoreListener(livePlayPresenter::loadRooms);
        // Focus starts on the grid so D-pad input works before any room is chosen.
        binding.recycler.requestFocus();
        // Without this render the video view has no picture, so it must be set before any room
        // plays.
        binding.videoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW);
    }

    @Override
    public void showRooms(List<LiveRoomListModel.Rooms> rooms) {
        adapter.setRooms(rooms);
        // Each delivered list ends the pending load-more.
        binding.recycler.loadMoreComplete();
    }

    /**
     * Plays the room's HLS stream full screen.
     */
    @Override
    public void onRoomClick(LiveRoomListModel.Rooms room) {
        // Read before the video view requests focus, while the grid cell still holds it.
        chosenRoom = binding.recycler.getFocusedChild();
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoView.requestFocus();
        binding.videoView.setVideoPath(room.getPlayHls());
        binding.videoView.start();
    }

    /**
     * While a room plays, Back stops it and returns to the list.
     */
    @Override
    public void onBackPressed() {
        if (!closeRoom()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback, so coming back shows the grid instead of the player.
        closeRoom();
    }

    /**
     * Stops a playing room and gives focus back to the room chosen; false when none plays.
     */
    private boolean closeRoom() {
        // onRoomClick sets VISIBLE and only this method sets GONE, so visibility alone tells
        // whether a room plays.
        if (binding.videoView.getVisibility() != View.VISIBLE) {
            return false;
        }
        binding.videoView.stopPlayback();
        binding.videoView.setVisibility(View.GONE);
        (chosenRoom != null ? chosenRoom : binding.recycler).requestFocus();
        return true;
    }
}
