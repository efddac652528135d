/*
 * Sets LiveRepository's cache store and live API by direct field assignment; LiveRepositoryFactory
 * calls both setters on each new repository before returning it.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.api.LiveApi;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

/**
 * Writes LiveRepository's package-private fields, so it must stay in that package.
 */
public final class LiveRepositoryInjector {
  public static void setCacheStore(LiveRepository instance, SessionStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void setLiveApi(LiveRepository instance, LiveApi liveApi) {
    instance.liveApi = liveApi;
  }
}
