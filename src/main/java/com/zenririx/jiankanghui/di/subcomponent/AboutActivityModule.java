/*
 * Injector for AboutActivity; its builder adds no setters, so the activity instance is the only
 * thing it is seeded with.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.home.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class AboutActivityModule {
    public interface Subcomponent extends AndroidInjector<AboutActivity> {
        abstract class Builder extends AndroidInjector.Builder<AboutActivity> {
        }
    }

}
