/*
 * Supplies AuthInterceptor by taking a SessionStore from its provider and passing it to
 * AppModule.provideRepository. get() goes through provideInstance, which resolves the store, and
 * then proxyProvideRepository, which checks the result.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<AuthInterceptor> {
  private final AppModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  public ProvideRepositoryFactory(AppModule module,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(module, sessionStoreProvider);
  }

  public static AuthInterceptor provideInstance(AppModule module,
      Provider<SessionStore> sessionStoreProvider) {
    // The store provider is asked on every call, and the interceptor then wraps whatever store it
    // returns.
    return proxyProvideRepository(module, sessionStoreProvider.get());
  }

  public static ProvideRepositoryFactory create(AppModule module,
      Provider<SessionStore> sessionStoreProvider) {
    return new ProvideRepositoryFactory(module, sessionStoreProvider);
  }

  public static AuthInterceptor proxyProvideRepository(AppModule instance,
      SessionStore sessionStore) {
    // The module creates a new interceptor per call; a null one throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideRepository(sessionStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
