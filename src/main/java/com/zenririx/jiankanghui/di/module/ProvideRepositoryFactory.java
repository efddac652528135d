package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<AuthInterceptor> {
  private final AppModule module;

  private final Provider<SessionStore> localDataSourceProvider;

  public ProvideRepositoryFactory(AppModule module,
      Provider<SessionStore> localDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(module, localDataSourceProvider);
  }

  public static AuthInterceptor provideInstance(AppModule module,
      Provider<SessionStore> localDataSourceProvider) {
    return proxyProvideRepository(module, localDataSourceProvider.get());
  }

  public static ProvideRepositoryFactory create(AppModule module,
      Provider<SessionStore> localDataSourceProvider) {
    return new ProvideRepositoryFactory(module, localDataSourceProvider);
  }

  public static AuthInterceptor proxyProvideRepository(AppModule instance,
      SessionStore localDataSource) {
    return Preconditions.checkNotNull(instance.provideRepository(localDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
