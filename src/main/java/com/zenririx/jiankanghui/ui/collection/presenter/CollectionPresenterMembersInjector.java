/*
 * Sets CollectionPresenter's package-private dataStore field directly, so it has to live in the
 * same package.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;

public final class CollectionPresenterMembersInjector {
  public static void injectDataStore(CollectionPresenter instance, SessionStore dataStore) {
    instance.dataStore = dataStore;
  }
}
