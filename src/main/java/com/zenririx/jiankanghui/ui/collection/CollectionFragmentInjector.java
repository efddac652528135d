/*
 * Assigns the collect presenter to the fragment's package-visible field for injection.
 */
package com.zenririx.jiankanghui.ui.collection;

import com.zenririx.jiankanghui.ui.collection.presenter.CollectPresenter;

public final class CollectionFragmentInjector {

  public static void injectPresenter(CollectionFragment target, CollectPresenter presenter) {
    target.collectPresenter = presenter;
  }

}
