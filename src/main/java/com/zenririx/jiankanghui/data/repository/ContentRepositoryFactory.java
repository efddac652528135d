/*
 * This Dagger factory builds a ContentRepository by calling the no-argument constructor and then
 * setting each field through ContentRepositoryInjector. Each value comes from its own Provider.
 * Every get() call creates a new repository and calls get() on all six providers, so whether the
 * dependencies are shared depends on how those providers are scoped.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.api.ChannelApi;
import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {
  private final Provider<ChannelApi> apiProvider;

  private final Provider<SessionStore> cacheStoreProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<CategorieDao> categoryDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The constructor only stores the providers, so nothing is resolved until get() or newInstance()
   * is called.
   */
  public ContentRepositoryFactory(Provider<ChannelApi> apiProvider,
      Provider<SessionStore> cacheStoreProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<CategorieDao> categoryDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ContentRepository get() {
    return newInstance();
  }

  public ContentRepository newInstance() {
    // This delegates to the static builder with the stored providers, so get() and newInstance()
    // behave the same way.
    return createInjected(apiProvider, cacheStoreProvider, channelDaoProvider, categoryDaoProvider, historyDaoProvider, localRepositoryProvider);
  }

  public static ContentRepository createInjected(Provider<ChannelApi> apiProvider,
      Provider<SessionStore> cacheStoreProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<CategorieDao> categoryDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // The fields are set in a fixed order. If any provider throws, the partly built repository is
    // never returned.
    ContentRepository contentRepository = new ContentRepository();
    ContentRepositoryInjector.setApi(contentRepository, apiProvider.get());
    ContentRepositoryInjector.setCacheStore(contentRepository, cacheStoreProvider.get());
    ContentRepositoryInjector.setChannelDao(contentRepository, channelDaoProvider.get());
    ContentRepositoryInjector.setCategoryDao(contentRepository, categoryDaoProvider.get());
    ContentRepositoryInjector.setHistoryDao(contentRepository, historyDaoProvider.get());
    ContentRepositoryInjector.setLocalRepository(contentRepository, localRepositoryProvider.get());
    return contentRepository;
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same six providers.
   */
  public static ContentRepositoryFactory newFactory(Provider<ChannelApi> apiProvider,
      Provider<SessionStore> cacheStoreProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<CategorieDao> categoryDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new ContentRepositoryFactory(apiProvider, cacheStoreProvider, channelDaoProvider, categoryDaoProvider, historyDaoProvider, localRepositoryProvider);
  }
}
