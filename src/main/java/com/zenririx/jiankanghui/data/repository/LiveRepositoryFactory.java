/*
 * Supplies LiveRepository instances by creating one with its no-argument constructor and then
 * filling its cache store and live API through LiveRepositoryInjector. get, newInstance and
 * createInjected form one chain, so every call pulls fresh values from both providers. newFactory
 * is the static way to build the factory from those two providers.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.api.LiveApi;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new LiveRepository on every get().
 */
public final class LiveRepositoryFactory implements Factory<LiveRepository> {
  private final Provider<SessionStore> cacheStoreProvider;

  private final Provider<LiveApi> liveApiProvider;

  public LiveRepositoryFactory(Provider<SessionStore> cacheStoreProvider,
      Provider<LiveApi> liveApiProvider) {
    this.cacheStoreProvider = cacheStoreProvider;
    this.liveApiProvider = liveApiProvider;
  }

  @Override
  public LiveRepository get() {
    return newInstance();
  }

  public LiveRepository newInstance() {
    return createInjected(cacheStoreProvider, liveApiProvider);
  }

  public static LiveRepository createInjected(Provider<SessionStore> cacheStoreProvider,
      Provider<LiveApi> liveApiProvider) {
    // The fields are set only after construction, so the repository's constructor cannot use
    // either dependency.
    LiveRepository liveRepository = new LiveRepository();
    LiveRepositoryInjector.setCacheStore(liveRepository, cacheStoreProvider.get());
    LiveRepositoryInjector.setLiveApi(liveRepository, liveApiProvider.get());
    return liveRepository;
  }

  public static LiveRepositoryFactory newFactory(Provider<SessionStore> cacheStoreProvider,
      Provider<LiveApi> liveApiProvider) {
    return new LiveRepositoryFactory(cacheStoreProvider, liveApiProvider);
  }
}
