package com.zenririx.jiankanghui.frame;

import android.support.v4.app.Fragment;

import com.zenririx.jiankanghui.ui.ViewFactory;

import dagger.android.u2bf;

/**
 * Static setters that write FrameActivity's package-visible fields directly, so they must stay in
 * this package.
 */
public final class FrameActivityInjector {
  public static void injectSupportFragmentInjector(
      FrameActivity frameActivity, u2bf<Fragment> supportFragmentInjector) {
    frameActivity.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFragmentInjector(
      FrameActivity frameActivity, u2bf<android.app.Fragment> fragmentInjector) {
    frameActivity.fragmentInjector = fragmentInjector;
  }

  public static void injectUi(FrameActivity frameActivity, ViewFactory ui) {
    frameActivity.viewFactory = ui;
  }
}
