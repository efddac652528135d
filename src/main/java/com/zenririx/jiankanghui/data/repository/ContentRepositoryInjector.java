/*
 * Static setters that write straight into ContentRepository's package-private fields, which is why
 * this class has to stay in the same package. Each setter overwrites its field without any null
 * check.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.api.ChannelApi;
import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

public final class ContentRepositoryInjector {
  public static void setApi(ContentRepository instance, ChannelApi api) {
    instance.api = api;
  }

  public static void setCacheStore(ContentRepository instance, SessionStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void setChannelDao(ContentRepository instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void setCategoryDao(ContentRepository instance, CategorieDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void setHistoryDao(ContentRepository instance, HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }

  public static void setLocalRepository(ContentRepository instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
