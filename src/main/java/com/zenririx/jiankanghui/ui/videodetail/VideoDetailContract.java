/*
 * Declares the callbacks that VideoDetailPresenter makes on its view, on top of what FrameView
 * provides.
 */
package com.zenririx.jiankanghui.ui.videodetail;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;

public class VideoDetailContract {

    interface View extends FrameView {
        void showCategory(CategorieModel category);

        void showChannel(ChannelModel channelModel);

        void showChannelDetail(ChannelModel channelModel);

        void showCollected(Boolean collected);

        /**
         * The presenter passes state 0 when no PushTokenModel is cached and 1 when one is;
         * qrCodeUrl comes from the session store.
         */
        void showLoginPrompt(int state, String qrCodeUrl);

        void playVideo(String url, boolean keepPosition);

        void setHistoryPosition(int playDuration);
    }
}
