/*
 * Static setters that store a Dagger support-fragment injector, a framework-fragment injector and
 * a ViewFactory into package-visible fields of a FrameActivity. Each one assigns a single field
 * and does nothing else.
 */
package com.zenririx.jiankanghui.frame;

import android.support.v4.app.Fragment;

import com.zenririx.jiankanghui.ui.ViewFactory;

import dagger.android.DispatchingAndroidInjector;

public final class FrameActivityInjector {
  public static void injectSupportFragmentInjector(
      FrameActivity frameActivity, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    frameActivity.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(
      FrameActivity frameActivity, DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
    frameActivity.fragmentInjector = fragmentInjector;
  }

  public static void injectViewFactory(FrameActivity frameActivity, ViewFactory viewFactory) {
    frameActivity.viewFactory = viewFactory;
  }
}
