/*
 * Builds VideoDetailPresenter instances for Dagger. Each get() creates a new presenter and fills
 * its three dependency fields from the providers through VideoDetailPresenterInjector. The static
 * newPresenter holds that logic so it can run without a factory instance, and create wraps three
 * providers in a new factory.
 */
package com.zenririx.jiankanghui.ui.videodetail;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoDetailPresenterFactory implements Factory<VideoDetailPresenter> {
    private final Provider<ContentRepository> contentRepositoryProvider;

    private final Provider<LocalRepository> localRepositoryProvider;

    private final Provider<SessionStore> userCacheProvider;

    @Override
    public VideoDetailPresenter get() {
        // Does not cache: every call returns a separate presenter.
        return newPresenter();
    }

    public VideoDetailPresenterFactory(
            Provider<ContentRepository> contentRepositoryProvider,
            Provider<LocalRepository> localRepositoryProvider,
            Provider<SessionStore> userCacheProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.userCacheProvider = userCacheProvider;
    }

    public VideoDetailPresenter newPresenter() {
        return newPresenter(contentRepositoryProvider, localRepositoryProvider, userCacheProvider);
    }

    public static VideoDetailPresenter newPresenter(
            Provider<ContentRepository> contentRepositoryProvider,
            Provider<LocalRepository> localRepositoryProvider,
            Provider<SessionStore> userCacheProvider) {
        VideoDetailPresenter presenter = new VideoDetailPresenter();
        // Each provider's get() runs once per presenter, in the order content repository, local
        // repository, session store; the presenter is returned only after all three fields are
        // set.
        VideoDetailPresenterInjector.injectContentRepository(presenter, contentRepositoryProvider.get());
        VideoDetailPresenterInjector.injectLocalRepository(presenter, localRepositoryProvider.get());
        VideoDetailPresenterInjector.injectUserCache(presenter, userCacheProvider.get());
        return presenter;
    }

    public static VideoDetailPresenterFactory create(
            Provider<ContentRepository> contentRepositoryProvider,
            Provider<LocalRepository> localRepositoryProvider,
            Provider<SessionStore> userCacheProvider) {
        return new VideoDetailPresenterFactory(contentRepositoryProvider, localRepositoryProvider, userCacheProvider);
    }
}
