/*
 * Assigns the given SplashPresenter to the SplashActivity's presenter field, with no check on
 * either argument.
 */
package com.zenririx.jiankanghui.ui.home;

import com.zenririx.jiankanghui.ui.home.presenter.SplashPresenter;

public final class SplashPresenterInjector{


 public static void inject(SplashActivity splashActivity, SplashPresenter splashPresenter) {
          splashActivity.splashPresenter = splashPresenter;
          }
          }
