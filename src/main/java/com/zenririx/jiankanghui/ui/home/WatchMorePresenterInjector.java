/*
 * Assigns the given WatchMorePresenter to the WatchMoreActivity's presenter field, with no check
 * on either argument.
 */
package com.zenririx.jiankanghui.ui.home;

import com.zenririx.jiankanghui.ui.home.presenter.WatchMorePresenter;

public final class WatchMorePresenterInjector{


 public static void inject(WatchMoreActivity watchMoreActivity, WatchMorePresenter watchMorePresenter) {
          watchMoreActivity.watchMorePresenter = watchMorePresenter;
          }
          }
