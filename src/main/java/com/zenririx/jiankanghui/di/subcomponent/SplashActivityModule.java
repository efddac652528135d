/*
 * Declares the SplashActivity injector; its builder adds nothing, so the activity instance alone
 * seeds it.
 */
package com.zenririx.jiankanghui.di.subcomponent;

import com.zenririx.jiankanghui.ui.home.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {
    public interface Subcomponent extends AndroidInjector<SplashActivity> {
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
