/*
 * Injector for MainActivity, built from the activity instance alone, since its builder declares no
 * extra setters.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.home.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    public interface Subcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }

}
