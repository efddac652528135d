/*
 * Writes a given VideoDetailPresenter directly into the videoDetailPresenter field of a
 * VideoDetailActivity instance.
 */
package com.zenririx.jiankanghui.ui.videodetail;

public final class VideoDetailActivityInjector {
    public static void injectPresenter(
            VideoDetailActivity instance, VideoDetailPresenter presenter) {
        instance.videoDetailPresenter = presenter;
    }
}
