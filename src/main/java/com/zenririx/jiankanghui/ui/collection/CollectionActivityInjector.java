/*
 * Sets the collection presenter directly on the activity's package-visible field, which is why
 * that field is not private.
 */
package com.zenririx.jiankanghui.ui.collection;

import com.zenririx.jiankanghui.ui.collection.presenter.CollectionPresenter;

public final class CollectionActivityInjector {

  public static void injectPresenter(CollectionActivity target, CollectionPresenter presenter) {
    target.collectionPresenter = presenter;
  }

}
