package com.zenririx.jiankanghui.frame;

import android.app.Fragment;

import dagger.android.u2bf;

/**
 * Writes FrameFragment.fragmentInjector directly, which requires the same package.
 */
public final class FrameFragmentInjector {
  public static void injectFragmentInjector(
      FrameFragment frameFragment, u2bf<Fragment> fragmentInjector) {
    frameFragment.fragmentInjector = fragmentInjector;
  }
}
