/*
 * Declares the per-activity injector for LiveActivity; its Builder lets Dagger create that
 * injector when the activity is injected.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.live.LiveActivity;

import dagger.android.AndroidInjector;

public abstract class LiveActivityModule {
    public interface Subcomponent extends AndroidInjector<LiveActivity> {
        abstract class Builder extends AndroidInjector.Builder<LiveActivity> {
        }
    }

}
