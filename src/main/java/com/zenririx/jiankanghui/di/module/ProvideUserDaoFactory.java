/*
 * Supplies HistoryDao by fetching an AppDatabase from its provider and handing it to
 * DaoModule.provideUserDao. get() passes through provideInstance, which resolves the database, and
 * then proxyProvideUserDao, which checks the result.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserDaoFactory implements Factory<HistoryDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ProvideUserDaoFactory(DaoModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static HistoryDao provideInstance(DaoModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // The database provider is asked on every get(); nothing is stored between calls.
    return proxyProvideUserDao(module, appDatabaseProvider.get());
  }

  public static ProvideUserDaoFactory create(DaoModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Static shorthand for the constructor; both references are kept as given.
    return new ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static HistoryDao proxyProvideUserDao(DaoModule instance, AppDatabase db) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
