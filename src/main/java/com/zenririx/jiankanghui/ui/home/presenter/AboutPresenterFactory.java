/*
 * Builds AboutPresenter instances for Dagger's Factory interface. The presenter is created with
 * its no-argument constructor. A ContentRepository and a SessionStore are then taken from the two
 * stored providers and set on it through AboutPresenterInjector.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
    private final Provider<ContentRepository> repositoryProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    public AboutPresenterFactory(Provider<ContentRepository> repositoryProvider,
                                 Provider<SessionStore> sessionStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public AboutPresenter get() {
        return providePresenter(repositoryProvider, sessionStoreProvider);
    }

    public static AboutPresenter providePresenter(Provider<ContentRepository> repositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        // The dependencies arrive after construction, so the presenter's constructor must not use
        // repository or cache.
        AboutPresenter instance = new AboutPresenter();
        AboutPresenterInjector.injectRepository(instance, repositoryProvider.get());
        AboutPresenterInjector.injectCache(instance, sessionStoreProvider.get());
        return instance;
    }

    public static AboutPresenterFactory create(Provider<ContentRepository> repositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        return new AboutPresenterFactory(repositoryProvider, sessionStoreProvider);
    }
}
