/*
 * Static setters that write directly into LocalRepository's package-private DAO fields, so this
 * class has to stay in the same package. Each setter overwrites its field without checking for
 * null.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;

public final class LocalRepositoryInjector {
  public static void setChannelDao(LocalRepository instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void setCategoryDao(LocalRepository instance, CategorieDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void setHistoryDao(LocalRepository instance, HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }
}
