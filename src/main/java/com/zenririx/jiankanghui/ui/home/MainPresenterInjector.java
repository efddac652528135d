/*
 * Assigns the given MainPresenter to the MainActivity's presenter field, with no check on either
 * argument.
 */
package com.zenririx.jiankanghui.ui.home;

import com.zenririx.jiankanghui.ui.home.presenter.MainPresenter;

public final class MainPresenterInjector{


 public static void inject(MainActivity mainActivity, MainPresenter mainPresenter) {
          mainActivity.mainPresenter = mainPresenter;
          }
          }
