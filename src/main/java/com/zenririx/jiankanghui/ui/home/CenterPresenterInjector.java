/*
 * Assigns the given CenterPresenter to the CenterActivity's presenter field, with no check on
 * either argument.
 */
package com.zenririx.jiankanghui.ui.home;

import com.zenririx.jiankanghui.ui.home.presenter.CenterPresenter;

public final class CenterPresenterInjector{


 public static void inject(CenterActivity centerActivity, CenterPresenter centerPresenter) {
          centerActivity.centerPresenter = centerPresenter;
          }
          }
