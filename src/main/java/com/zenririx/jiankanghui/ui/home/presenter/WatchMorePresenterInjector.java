/*
 * Sets WatchMorePresenter's fields directly. The ContentRepository goes into the field named
 * channelRepository, which loadCategory and loadChannels read, and the LocalRepository goes into
 * localRepository.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

public final class WatchMorePresenterInjector {
  public static void injectRepository(WatchMorePresenter instance, ContentRepository repository) {
    instance.channelRepository = repository;
  }

  public static void injectLocalRepository(WatchMorePresenter instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
