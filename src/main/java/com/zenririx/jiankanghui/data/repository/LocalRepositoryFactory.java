/*
 * This Dagger factory builds a LocalRepository with the no-argument constructor and then sets its
 * three DAO fields through LocalRepositoryInjector. Each value comes from its own Provider. Every
 * get() call creates a new repository and calls get() on each provider, so whether the DAOs are
 * shared depends on the providers.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory<LocalRepository> {
  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<CategorieDao> categoryDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  /**
   * The constructor only stores the providers, so nothing is resolved until get() is called.
   */
  public LocalRepositoryFactory(Provider<ChannelDao> channelDaoProvider,
      Provider<CategorieDao> categoryDaoProvider, Provider<HistoryDao> historyDaoProvider) {
    this.channelDaoProvider = channelDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public LocalRepository get() {
    return newInstance();
  }

  public LocalRepository newInstance() {
    return createInjected(channelDaoProvider, categoryDaoProvider, historyDaoProvider);
  }

  public static LocalRepository createInjected(Provider<ChannelDao> channelDaoProvider,
      Provider<CategorieDao> categoryDaoProvider, Provider<HistoryDao> historyDaoProvider) {
    // The DAO fields are set in the order channel, category, history, and if any provider throws,
    // no repository is returned.
    LocalRepository localRepository = new LocalRepository();
    LocalRepositoryInjector.setChannelDao(localRepository, channelDaoProvider.get());
    LocalRepositoryInjector.setCategoryDao(localRepository, categoryDaoProvider.get());
    LocalRepositoryInjector.setHistoryDao(localRepository, historyDaoProvider.get());
    return localRepository;
  }

  public static LocalRepositoryFactory newFactory(Provider<ChannelDao> channelDaoProvider,
      Provider<CategorieDao> categoryDaoProvider, Provider<HistoryDao> historyDaoProvider) {
    return new LocalRepositoryFactory(channelDaoProvider, categoryDaoProvider, historyDaoProvider);
  }
}
