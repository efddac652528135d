/*
 * Declares the WatchMoreActivity injector, whose builder adds no setters, so only the activity
 * seeds it.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.home.WatchMoreActivity;

import dagger.android.AndroidInjector;

public abstract class WatchMoreActivityModule {
    public interface Subcomponent extends AndroidInjector<WatchMoreActivity> {
        abstract class Builder extends AndroidInjector.Builder<WatchMoreActivity> {
        }
    }

}
