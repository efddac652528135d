/*
 * Writes the two repositories straight into HistoryPresenter's package-private fields, which is
 * why it must stay in the presenter's package; each method is a single assignment with no null
 * check.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

public final class HistoryPresenterMembersInjector {
  public static void injectCollectRepository(
      HistoryPresenter instance, ContentRepository collectRepository) {
    instance.collectRepository = collectRepository;
  }

  public static void injectHistoryRepository(
      HistoryPresenter instance, LocalRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }
}
