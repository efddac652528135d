/*
 * Sets SplashPresenter's repository field directly; the factory calls it right after construction.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;

public final class SplashPresenterInjector {
  public static void injectRepository(SplashPresenter instance, ContentRepository repository) {
    instance.repository = repository;
  }
}
