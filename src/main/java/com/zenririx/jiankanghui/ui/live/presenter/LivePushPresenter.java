package com.zenririx.jiankanghui.ui.live.presenter;

import com.zenririx.jiankanghui.frame.BasePresenter;

/**
 * Presenter with no behaviour yet; its view type is Object.
 */
public class LivePushPresenter extends BasePresenter<Object> {
}
