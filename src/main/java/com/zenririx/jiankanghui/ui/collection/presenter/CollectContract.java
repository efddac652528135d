/*
 * Declares the view side of the collection screen: a FrameView that also receives the loaded list
 * of channels for display.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.ChannelModel;

import java.util.List;

public interface CollectContract {
    interface CollectView extends FrameView {
        void showCollections(List<ChannelModel> data);
    }
}
