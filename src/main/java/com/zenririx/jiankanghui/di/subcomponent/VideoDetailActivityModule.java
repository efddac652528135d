/*
 * Injector for VideoDetailActivity; its builder adds no setters, so the activity instance is the
 * only value given when building it.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;

import dagger.android.AndroidInjector;

public abstract class VideoDetailActivityModule {
    public interface Subcomponent extends AndroidInjector<VideoDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<VideoDetailActivity> {
        }
    }

}
