/*
 * Assigns an AboutPresenter's repository and cache fields directly, with no checks; the fields
 * must stay visible within this package for these writes to compile.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;

public final class AboutPresenterInjector {
  public static void injectRepository(AboutPresenter instance, ContentRepository repository) {
    instance.repository = repository;
  }

  public static void injectCache(AboutPresenter instance, SessionStore cache) {
    instance.cache = cache;
  }
}
