/*
 * Supplies AppDatabase by calling AppModule.provideAppDatabase. Both get() and provideInstance end
 * in proxyProvideAppDatabase, and create is a static shorthand for the constructor.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.dao.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public ProvideAppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module);
  }

  public static AppDatabase provideInstance(AppModule module) {
    return proxyProvideAppDatabase(module);
  }

  public static ProvideAppDatabaseFactory create(AppModule module) {
    return new ProvideAppDatabaseFactory(module);
  }

  public static AppDatabase proxyProvideAppDatabase(AppModule instance) {
    // Each call reaches the module again; a null database throws NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
