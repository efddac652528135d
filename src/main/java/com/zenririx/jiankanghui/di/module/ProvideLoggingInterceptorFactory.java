/*
 * Supplies HttpLoggingInterceptor from AppModule.provideLoggingInterceptor, which needs no other
 * dependency, so only the module is held.
 */
package com.zenririx.jiankanghui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public ProvideLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(AppModule module) {
    // The module builds a new interceptor set to BODY level on each call, so every get() returns a
    // distinct object.
    return proxyProvideLoggingInterceptor(module);
  }

  public static ProvideLoggingInterceptorFactory create(AppModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(AppModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
