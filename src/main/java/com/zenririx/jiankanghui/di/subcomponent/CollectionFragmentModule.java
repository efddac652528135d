/*
 * Injector for CollectionFragment; its builder adds nothing, so only the fragment instance is
 * supplied when it is built.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.collection.CollectionFragment;

import dagger.android.AndroidInjector;

public abstract class CollectionFragmentModule {
    public interface Subcomponent extends AndroidInjector<CollectionFragment> {
        abstract class Builder extends AndroidInjector.Builder<CollectionFragment> {
        }
    }

}
