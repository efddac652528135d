/*
 * Declares the CenterActivity injector, whose builder adds no setters, so only the activity
 * instance seeds it.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.home.CenterActivity;

import dagger.android.AndroidInjector;

public abstract class CenterActivityModule {
    public interface Subcomponent extends AndroidInjector<CenterActivity> {
        abstract class Builder extends AndroidInjector.Builder<CenterActivity> {
        }
    }

}
