/*
 * Assigns the given AboutPresenter to the AboutActivity's presenter field, with no check on either
 * argument.
 */
package com.zenririx.jiankanghui.ui.home;

import com.zenririx.jiankanghui.ui.home.presenter.AboutPresenter;

public final class AboutPresenterInjector{


 public static void inject(AboutActivity aboutActivity, AboutPresenter aboutPresenter) {
          aboutActivity.aboutPresenter = aboutPresenter;
          }
          }
