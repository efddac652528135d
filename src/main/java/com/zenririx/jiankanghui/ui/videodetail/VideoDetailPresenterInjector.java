/*
 * Sets the three package-visible dependency fields of a VideoDetailPresenter one at a time.
 * VideoDetailPresenterFactory calls all three right after it constructs a presenter.
 */
package com.zenririx.jiankanghui.ui.videodetail;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

public final class VideoDetailPresenterInjector {

    public static void injectContentRepository(
            VideoDetailPresenter instance, ContentRepository contentRepository) {
        instance.contentRepository = contentRepository;
    }

    public static void injectLocalRepository(
            VideoDetailPresenter instance, LocalRepository localRepository) {
        instance.localRepository = localRepository;
    }

    public static void injectUserCache(
            VideoDetailPresenter instance, SessionStore userCache) {
        // The SessionStore is held in the presenter field named userCache.
        instance.userCache = userCache;
    }
}
