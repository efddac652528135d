/*
 * Injector for CollectionActivity; the builder declares nothing beyond AndroidInjector.Builder, so
 * the activity is its only seed.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.collection.CollectionActivity;

import dagger.android.AndroidInjector;

public abstract class CollectionActivityModule {
    public interface Subcomponent extends AndroidInjector<CollectionActivity> {
        abstract class Builder extends AndroidInjector.Builder<CollectionActivity> {
        }
    }

}
