/*
 * Static setter that stores a Dagger framework-fragment injector into a FrameFragment's
 * package-visible fragmentInjector field.
 */
package com.zenririx.jiankanghui.frame;

import android.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class FrameFragmentInjector {
  public static void injectFragmentInjector(
      FrameFragment frameFragment, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    frameFragment.fragmentInjector = fragmentInjector;
  }
}
