/*
 * Declares the view callback the live room presenter uses to hand its room list to the screen.
 */
package com.zenririx.jiankanghui.ui.live.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;

import java.util.List;

public interface LiveContract {

    interface RoomListView extends FrameView {
        void showRooms(List<LiveRoomListModel.Rooms> rooms);
    }
}
