package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;

/**
 * Callbacks the home screen exposes: loading indicator, channel grid and video detail.
 */
public interface HomeContract {
    interface HomeView extends FrameView {
        void showLoading();

        void hideLoading();

        void showChannels(int columns, int answer, String empty);

        void showVideoDetail(String s, String title, boolean notFree);
    }
}
