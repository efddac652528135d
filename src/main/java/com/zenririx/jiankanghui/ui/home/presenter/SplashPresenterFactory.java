/*
 * Produces SplashPresenter instances for Dagger's Factory interface from a single
 * ContentRepository provider. The presenter is constructed empty, and its repository field is set
 * through SplashPresenterInjector before it is returned.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private final Provider<ContentRepository> repositoryProvider;

    public SplashPresenterFactory(Provider<ContentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SplashPresenter get() {
        return providePresenter(repositoryProvider);
    }

    public static SplashPresenter providePresenter(Provider<ContentRepository> repositoryProvider) {
        // The provider is queried once per presenter, and every get call yields a fresh presenter.
        SplashPresenter instance = new SplashPresenter();
        SplashPresenterInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static SplashPresenterFactory create(Provider<ContentRepository> repositoryProvider) {
        return new SplashPresenterFactory(repositoryProvider);
    }
}
