package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.ChannelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import u2bd.u5d9;

public final class ProvideApiServiceFactory implements Factory<ChannelApi> {
  private final ApiServiceModule module;

  private final Provider<u5d9> retrofitProvider;

  public ProvideApiServiceFactory(ApiServiceModule module, Provider<u5d9> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ChannelApi provideInstance(ApiServiceModule module,
      Provider<u5d9> retrofitProvider) {
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(ApiServiceModule module,
      Provider<u5d9> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ChannelApi proxyProvideApiService(ApiServiceModule instance, u5d9 retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
