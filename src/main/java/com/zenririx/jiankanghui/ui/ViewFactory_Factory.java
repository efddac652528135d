package com.zenririx.jiankanghui.ui;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ViewFactory from the provider's current SessionStore.
 */
public final class ViewFactory_Factory implements Factory<ViewFactory> {
  private final Provider<SessionStore> arg1Provider;

  public ViewFactory_Factory(Provider<SessionStore> arg1Provider) {
    this.arg1Provider = arg1Provider;
  }

  @Override
  public ViewFactory get() {
    return provideInstance(arg1Provider);
  }

  /**
   * Calls the provider once for each instance built.
   */
  public static ViewFactory provideInstance(Provider<SessionStore> arg1Provider) {
    return new ViewFactory(
        arg1Provider.get());
  }

  public static ViewFactory_Factory create(Provider<SessionStore> arg1Provider) {
    return new ViewFactory_Factory(arg1Provider);
  }
}
