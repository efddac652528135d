package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;

/**
 * Callbacks the about screen exposes: update dialog, download progress and network error.
 */
public interface HomeContract {
    interface HomeView extends FrameView {
        void hideDownloadProgress();

        void showNetworkError();

        void showDownloadProgress(int max, int progress, String message);

        void showUpdateDialog(String title, String desc, boolean force);
    }
}
