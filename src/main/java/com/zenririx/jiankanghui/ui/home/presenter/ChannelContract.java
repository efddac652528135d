/*
 * Declares ChannelView, the callbacks a presenter drives on a screen with an update dialog and
 * download progress.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;

/**
 * The same update callbacks as HomeContract.HomeView, plus openMainScreen.
 */
public interface ChannelContract {
    interface ChannelView extends FrameView {
        void showDownloadProgress(int max, int progress, String message);

        void hideDownloadProgress();

        void showNetworkError();

        /**
         * This is the only member not shared with HomeView's callback set.
         */
        void openMainScreen();

        void showUpdateDialog(String title, String desc, boolean force);
    }
}
