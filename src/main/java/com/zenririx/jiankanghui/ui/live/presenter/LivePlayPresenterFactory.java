/*
 * providePresenter is static, so code holding only a Provider can build a presenter without a
 * factory instance. The repository is fetched from the provider on every call, so whether
 * presenters share one repository depends on the provider's scope. create only wraps the
 * constructor.
 */
package com.zenririx.jiankanghui.ui.live.presenter;

import com.zenririx.jiankanghui.data.repository.LiveRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new LivePlayPresenter and sets its repository through
 * LivePlayPresenterInjector.
 */
public final class LivePlayPresenterFactory implements Factory<LivePlayPresenter> {
    private final Provider<LiveRepository> liveRepositoryProvider;

    public LivePlayPresenterFactory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    @Override
    public LivePlayPresenter get() {
        return providePresenter(liveRepositoryProvider);
    }

    public static LivePlayPresenter providePresenter(Provider<LiveRepository> liveRepositoryProvider) {
        LivePlayPresenter instance = new LivePlayPresenter();
        LivePlayPresenterInjector.injectLiveRepository(instance, liveRepositoryProvider.get());
        return instance;
    }

    public static LivePlayPresenterFactory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new LivePlayPresenterFactory(liveRepositoryProvider);
    }
}
