/*
 * Declares WatchMoreView: the presenter passes it the category header once it loads, and the
 * growing channel list after each page.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;

import java.util.List;

public class WatchMoreContract {
    public interface WatchMoreView extends FrameView {
        void showCategory(CategorieModel res);

        void showChannels(List<ChannelModel> res);
    }
}
