/*
 * Assigns MainPresenter's repository, localRepository and cache fields directly. Each method
 * handles one field and performs no checks, so a presenter that misses one of these calls keeps
 * null in that field.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

public final class MainPresenterInjector {
  public static void injectRepository(MainPresenter instance, ContentRepository repository) {
    instance.repository = repository;
  }

  public static void injectLocalRepository(MainPresenter instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectCache(MainPresenter instance, SessionStore cache) {
    instance.cache = cache;
  }
}
