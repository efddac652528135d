package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;

/**
 * The same channel and detail callbacks as HomeContract.HomeView, plus showEmpty.
 */
public interface ChannelContract {
    interface ChannelView extends FrameView {
        void showChannels(int columns, int answer, String empty);

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showVideoDetail(String s, String title, boolean notFree);
    }
}
