package com.zenririx.jiankanghui.ui.videodetail;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

/**
 * Writes the presenter's package-private fields, so it must stay in the presenter's package.
 */
public final class VideoDetailPresenterInjector {

    public static void injectUserRepo(
            VideoDetailPresenter instance, ContentRepository userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectVideoRepo(
            VideoDetailPresenter instance, LocalRepository videoRepo) {
        instance.videoRepo = videoRepo;
    }

    public static void injectUserCache(
            VideoDetailPresenter instance, SessionStore userCache) {
        instance.userCache = userCache;
    }
}
