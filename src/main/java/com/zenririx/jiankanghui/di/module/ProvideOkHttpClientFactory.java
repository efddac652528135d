/*
 * Supplies OkHttpClient by resolving an AuthInterceptor and an HttpLoggingInterceptor from their
 * providers and passing both to AppModule.provideOkHttpClient. get() runs through provideInstance,
 * which resolves the dependencies, and then proxyProvideOkHttpClient, which checks for null.
 * create is a static shorthand for the constructor.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ProvideOkHttpClientFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, authInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(AppModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Java evaluates arguments left to right, so the auth provider is asked before the logging
    // provider; both are asked on every call.
    return proxyProvideOkHttpClient(module, authInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static ProvideOkHttpClientFactory create(AppModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ProvideOkHttpClientFactory(module, authInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance,
      AuthInterceptor authInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // The module method builds a new client each time, so every get() yields a distinct
    // OkHttpClient; a null one throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(authInterceptor, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
