/*
 * Must sit in LivePlayPresenter's package because it writes liveRepository as a field, which
 * therefore cannot be private. Until it runs, the field has its default value.
 */
package com.zenririx.jiankanghui.ui.live.presenter;

import com.zenririx.jiankanghui.data.repository.LiveRepository;

/**
 * Writes LivePlayPresenter's repository field directly, right after construction.
 */
public final class LivePlayPresenterInjector {
  public static void injectLiveRepository(LivePlayPresenter instance, LiveRepository liveRepository) {
    instance.liveRepository = liveRepository;
  }
}
