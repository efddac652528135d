/*
 * Writes the two dependencies straight into CenterPresenter's repository and cache fields; no null
 * check is made, so whatever a provider returns reaches the presenter unchanged.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;

public final class CenterPresenterInjector {
  public static void injectRepository(CenterPresenter instance, ContentRepository repository) {
    instance.repository = repository;
  }

  public static void injectCache(CenterPresenter instance, SessionStore cache) {
    instance.cache = cache;
  }
}
