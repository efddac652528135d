/*
 * Puts a LivePlayPresenter into LiveActivity's field, which must be set before onCreate binds
 * load-more to it.
 */
package com.zenririx.jiankanghui.ui.live;

import com.zenririx.jiankanghui.ui.live.presenter.LivePlayPresenter;

public final class LivePlayPresenterInjector{


 public static void inject(LiveActivity liveActivity, LivePlayPresenter livePlayPresenter) {
          liveActivity.livePlayPresenter = livePlayPresenter;
          }
          }
