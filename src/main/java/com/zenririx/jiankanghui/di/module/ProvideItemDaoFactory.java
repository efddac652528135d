/*
 * Supplies ChannelDao by fetching an AppDatabase from its provider and handing it to
 * DaoModule.provideItemDao. get() goes through provideInstance, which resolves the database, and
 * then through proxyProvideItemDao, which checks the result.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.ChannelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideItemDaoFactory implements Factory<ChannelDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ProvideItemDaoFactory(DaoModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static ChannelDao provideInstance(DaoModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // The database provider is asked on every get(), so whether the same database comes back
    // depends on that provider.
    return proxyProvideItemDao(module, appDatabaseProvider.get());
  }

  public static ProvideItemDaoFactory create(DaoModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ProvideItemDaoFactory(module, appDatabaseProvider);
  }

  public static ChannelDao proxyProvideItemDao(DaoModule instance, AppDatabase db) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideItemDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
