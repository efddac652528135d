/*
 * Supplies Retrofit by taking an OkHttpClient from its provider and passing it to
 * AppModule.provideRetrofit. get() runs through provideInstance, which resolves the client, and
 * then proxyProvideRetrofit, which checks the result.
 */
package com.zenririx.jiankanghui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The client provider is asked on each call, and the module builds a new Retrofit around that
    // client every time.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
