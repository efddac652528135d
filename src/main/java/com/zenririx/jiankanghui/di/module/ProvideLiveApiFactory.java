/*
 * Turns ApiServiceModule's provideLiveApi into a Provider. Each get fetches a Retrofit instance
 * from its provider and asks the module for a LiveApi built from it, with no caching at this
 * level. create builds the factory, and proxyProvideLiveApi is the call path the other methods
 * share.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.LiveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideLiveApiFactory implements Factory<LiveApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideLiveApiFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LiveApi provideInstance(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideLiveApi(module, retrofitProvider.get());
  }

  public static ProvideLiveApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideLiveApiFactory(module, retrofitProvider);
  }

  public static LiveApi proxyProvideLiveApi(ApiServiceModule instance, Retrofit retrofit) {
    // A null from provideLiveApi becomes a NullPointerException carrying this message, instead of
    // a null LiveApi.
    return Preconditions.checkNotNull(instance.provideLiveApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
