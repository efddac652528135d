/*
 * Declares the HistoryFragment injector; the builder adds no setters, leaving the fragment as its
 * only seed.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.collection.HistoryFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryFragmentModule {
    public interface Subcomponent extends AndroidInjector<HistoryFragment> {
        abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {
        }
    }

}
