/*
 * Supplies SessionStore by taking an Application from its provider and passing it to
 * AppModule.provideLocalDataSource. The chain runs from get() to provideInstance, which resolves
 * the application, and on to proxyProvideLocalDataSource, which checks the result.
 */
package com.zenririx.jiankanghui.di.module;

import android.app.Application;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalDataSourceFactory implements Factory<SessionStore> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideLocalDataSourceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionStore get() {
    return provideInstance(module, applicationProvider);
  }

  public static SessionStore provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    // The module method constructs a new SessionStore each time, so every get() returns a fresh
    // store.
    return proxyProvideLocalDataSource(module, applicationProvider.get());
  }

  public static ProvideLocalDataSourceFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    // Static shorthand for the constructor.
    return new ProvideLocalDataSourceFactory(module, applicationProvider);
  }

  public static SessionStore proxyProvideLocalDataSource(AppModule instance,
      Application application) {
    // A null store throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocalDataSource(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
