/*
 * Creates MainPresenter instances for Dagger's Factory interface. The presenter is built with its
 * no-argument constructor. MainPresenterInjector then sets three fields in turn: the
 * ContentRepository, the LocalRepository and the SessionStore, each pulled from its own provider
 * at that moment. Both get and the static providePresenter follow this path, while create just
 * stores the providers for later.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<ContentRepository> repositoryProvider;

    private final Provider<LocalRepository> localRepositoryProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    public MainPresenterFactory(Provider<ContentRepository> repositoryProvider,
                                Provider<LocalRepository> localRepositoryProvider,
                                Provider<SessionStore> sessionStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public MainPresenter get() {
        return providePresenter(repositoryProvider, localRepositoryProvider, sessionStoreProvider);
    }

    public static MainPresenter providePresenter(Provider<ContentRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        MainPresenter instance = new MainPresenter();
        // The three inject calls don't depend on one another, but all of them finish before the
        // presenter is returned, so it never leaves here half-filled.
        MainPresenterInjector.injectRepository(instance, repositoryProvider.get());
        MainPresenterInjector.injectLocalRepository(instance, localRepositoryProvider.get());
        MainPresenterInjector.injectCache(instance, sessionStoreProvider.get());
        return instance;
    }

    public static MainPresenterFactory create(Provider<ContentRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        return new MainPresenterFactory(repositoryProvider, localRepositoryProvider, sessionStoreProvider);
    }
}
