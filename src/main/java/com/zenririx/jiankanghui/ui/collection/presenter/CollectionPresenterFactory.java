/*
 * Builds CollectionPresenter instances from a SessionStore provider: get calls createPresenter,
 * which calls the static newInstance to construct the presenter and set its store through
 * CollectionPresenterMembersInjector. The provider is read once for each presenter built, and
 * create wraps a provider in a new factory.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  private final Provider<SessionStore> dataStoreProvider;

  public CollectionPresenterFactory(Provider<SessionStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CollectionPresenter get() {
    return createPresenter();
  }

  public CollectionPresenter createPresenter() {
    return newInstance(dataStoreProvider);
  }

  public static CollectionPresenter newInstance(Provider<SessionStore> dataStoreProvider) {
    CollectionPresenter instance = new CollectionPresenter();
    CollectionPresenterMembersInjector.injectDataStore(instance, dataStoreProvider.get());
    return instance;
  }

  public static CollectionPresenterFactory create(Provider<SessionStore> dataStoreProvider) {
    return new CollectionPresenterFactory(dataStoreProvider);
  }
}
