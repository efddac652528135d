package com.zenririx.jiankanghui.ui.live.presenter;

import com.zenririx.jiankanghui.data.repository.LiveRepository;

/**
 * Writes LivePlayPresenter's repository field (named liveApi) directly, right after construction.
 */
public final class LivePlayPresenterInjector {
  public static void injectLiveApi(LivePlayPresenter instance, LiveRepository liveApi) {
    instance.liveApi = liveApi;
  }
}
