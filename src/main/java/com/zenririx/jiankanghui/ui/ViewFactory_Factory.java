/*
 * Dagger factory for ViewFactory: each get() takes a SessionStore from the provider and builds a
 * new ViewFactory, so nothing is cached here. The static create and provideInstance methods let
 * generated components use this without holding an instance.
 */
package com.zenririx.jiankanghui.ui;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewFactory_Factory implements Factory<ViewFactory> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ViewFactory_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public ViewFactory get() {
    return provideInstance(sessionStoreProvider);
  }

  public static ViewFactory provideInstance(Provider<SessionStore> sessionStoreProvider) {
    return new ViewFactory(
        sessionStoreProvider.get());
  }

  public static ViewFactory_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new ViewFactory_Factory(sessionStoreProvider);
  }
}
