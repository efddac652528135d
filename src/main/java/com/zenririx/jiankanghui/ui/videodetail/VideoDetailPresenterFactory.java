package com.zenririx.jiankanghui.ui.videodetail;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new presenter.
 */
public final class VideoDetailPresenterFactory implements Factory<VideoDetailPresenter> {
    private final Provider<ContentRepository> userRepoProvider;

    private final Provider<LocalRepository> videoRepoProvider;

    private final Provider<SessionStore> userCacheProvider;

    @Override
    public VideoDetailPresenter get() {
        return newPresenter();
    }

    public VideoDetailPresenterFactory(
            Provider<ContentRepository> userRepoProvider,
            Provider<LocalRepository> videoRepoProvider,
            Provider<SessionStore> userCacheProvider) {
        this.userRepoProvider = userRepoProvider;
        this.videoRepoProvider = videoRepoProvider;
        this.userCacheProvider = userCacheProvider;
    }

    public VideoDetailPresenter newPresenter() {
        return newPresenter(userRepoProvider, videoRepoProvider, userCacheProvider);
    }

    /**
     * Creates the presenter with its no-argument constructor, then fills the three fields through
     * the injector.
     */
    public static VideoDetailPresenter newPresenter(
            Provider<ContentRepository> userRepoProvider,
            Provider<LocalRepository> videoRepoProvider,
            Provider<SessionStore> userCacheProvider) {
        VideoDetailPresenter presenter = new VideoDetailPresenter();
        VideoDetailPresenterInjector.injectUserRepo(presenter, userRepoProvider.get());
        VideoDetailPresenterInjector.injectVideoRepo(presenter, videoRepoProvider.get());
        VideoDetailPresenterInjector.injectUserCache(presenter, userCacheProvider.get());
        return presenter;
    }

    public static VideoDetailPresenterFactory create(
            Provider<ContentRepository> userRepoProvider,
            Provider<LocalRepository> videoRepoProvider,
            Provider<SessionStore> userCacheProvider) {
        return new VideoDetailPresenterFactory(userRepoProvider, videoRepoProvider, userCacheProvider);
    }
}
