/*
 * Builds WatchMorePresenter instances for Dagger's Factory interface. Each presenter is made with
 * its no-argument constructor, and WatchMorePresenterInjector then stores the ContentRepository
 * and the LocalRepository taken from the two providers. create only records the providers, while
 * get builds a fresh presenter on each call.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WatchMorePresenterFactory implements Factory<WatchMorePresenter> {
    private final Provider<ContentRepository> repositoryProvider;

    private final Provider<LocalRepository> localRepositoryProvider;

    public WatchMorePresenterFactory(Provider<ContentRepository> repositoryProvider,
                                     Provider<LocalRepository> localRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public WatchMorePresenter get() {
        return providePresenter(repositoryProvider, localRepositoryProvider);
    }

    public static WatchMorePresenter providePresenter(Provider<ContentRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        // The repositories are still null at this point, and the presenter's ON_CREATE loading
        // reads channelRepository, so it must not run before both injections below finish.
        WatchMorePresenter instance = new WatchMorePresenter();
        WatchMorePresenterInjector.injectRepository(instance, repositoryProvider.get());
        WatchMorePresenterInjector.injectLocalRepository(instance, localRepositoryProvider.get());
        return instance;
    }

    public static WatchMorePresenterFactory create(Provider<ContentRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        return new WatchMorePresenterFactory(repositoryProvider, localRepositoryProvider);
    }
}
