/*
 * Assigns the history presenter to the fragment's package-visible field for injection.
 */
package com.zenririx.jiankanghui.ui.collection;

import com.zenririx.jiankanghui.ui.collection.presenter.HistoryPresenter;

public final class HistoryFragmentInjector {

  public static void injectPresenter(HistoryFragment target, HistoryPresenter presenter) {
    target.historyPresenter = presenter;
  }

}
