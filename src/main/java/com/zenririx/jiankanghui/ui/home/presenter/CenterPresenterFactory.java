/*
 * Supplies CenterPresenter instances through Dagger's Factory interface. Each presenter is made
 * with its no-argument constructor. Only afterwards does it receive a ContentRepository and a
 * SessionStore, taken from the stored providers and assigned by CenterPresenterInjector.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CenterPresenterFactory implements Factory<CenterPresenter> {
    private final Provider<ContentRepository> repositoryProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    public CenterPresenterFactory(Provider<ContentRepository> repositoryProvider,
                                  Provider<SessionStore> sessionStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public CenterPresenter get() {
        return providePresenter(repositoryProvider, sessionStoreProvider);
    }

    public static CenterPresenter providePresenter(Provider<ContentRepository> repositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        // repository and cache are null until the two inject calls below run, so constructor code
        // cannot rely on them.
        CenterPresenter instance = new CenterPresenter();
        CenterPresenterInjector.injectRepository(instance, repositoryProvider.get());
        CenterPresenterInjector.injectCache(instance, sessionStoreProvider.get());
        return instance;
    }

    public static CenterPresenterFactory create(Provider<ContentRepository> repositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        return new CenterPresenterFactory(repositoryProvider, sessionStoreProvider);
    }
}
