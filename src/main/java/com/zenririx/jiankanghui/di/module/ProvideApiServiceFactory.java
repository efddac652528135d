/*
 * Supplies ChannelApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideApiService. get() forwards to the static provideInstance, which resolves
 * the Retrofit. That in turn calls proxyProvideApiService, which adds the null check.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.ChannelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<ChannelApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ChannelApi provideInstance(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is asked on every call, so nothing is cached in this class.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ChannelApi proxyProvideApiService(ApiServiceModule instance, Retrofit retrofit) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
