/*
 * Supplies CategorieDao by fetching an AppDatabase from its provider and handing it to
 * DaoModule.provideVideoDao. get() passes through provideInstance, which resolves the database,
 * and then proxyProvideVideoDao, which checks the result.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.CategorieDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVideoDaoFactory implements Factory<CategorieDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ProvideVideoDaoFactory(DaoModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CategorieDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static CategorieDao provideInstance(DaoModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Each call asks the provider for the database afresh, so this class holds no DAO between
    // calls.
    return proxyProvideVideoDao(module, appDatabaseProvider.get());
  }

  public static ProvideVideoDaoFactory create(DaoModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ProvideVideoDaoFactory(module, appDatabaseProvider);
  }

  public static CategorieDao proxyProvideVideoDao(DaoModule instance, AppDatabase db) {
    // A null DAO throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideVideoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
