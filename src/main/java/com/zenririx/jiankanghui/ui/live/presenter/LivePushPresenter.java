package com.zenririx.jiankanghui.ui.live.presenter;

import com.zenririx.jiankanghui.frame.BasePresenter;

/**
 * Presenter with no behaviour yet; its view type is FrameView.
 */
public class LivePushPresenter extends BasePresenter<com.zenririx.jiankanghui.frame.FrameView> {
}
