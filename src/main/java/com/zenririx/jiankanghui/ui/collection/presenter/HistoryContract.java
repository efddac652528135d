/*
 * Declares the history screen's view: a FrameView that receives three separate history lists, one
 * per group, and the ChannelModel found when an entry is opened.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;

import java.util.List;

public interface HistoryContract {
    interface HistoryView extends FrameView {
        void showTodayHistory(List<HistoryModel> data);
        void showPastThreeDaysHistory(List<HistoryModel> data);
        void showOlderHistory(List<HistoryModel> data);
        void showChannel(ChannelModel channelModel);
    }
}
