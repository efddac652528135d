package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<AuthInterceptor> repositoryProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ProvideOkHttpClientFactory(AppModule module, Provider<AuthInterceptor> repositoryProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, repositoryProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(AppModule module,
      Provider<AuthInterceptor> repositoryProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return proxyProvideOkHttpClient(module, repositoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static ProvideOkHttpClientFactory create(AppModule module,
      Provider<AuthInterceptor> repositoryProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ProvideOkHttpClientFactory(module, repositoryProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance,
      AuthInterceptor repository, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(repository, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
