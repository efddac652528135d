/*
 * Builds HistoryPresenter instances for dependency injection from a LocalRepository provider and a
 * ContentRepository provider. get delegates to createPresenter, which delegates to the static
 * newInstance; newInstance constructs the presenter and fills both fields through
 * HistoryPresenterMembersInjector. Each get call reads both providers again, so sharing of
 * repositories between presenters is up to the providers.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final Provider<LocalRepository> historyRepositoryProvider;

  private final Provider<ContentRepository> collectRepositoryProvider;

  public HistoryPresenterFactory(
      Provider<LocalRepository> historyRepositoryProvider,
      Provider<ContentRepository> collectRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.collectRepositoryProvider = collectRepositoryProvider;
  }

  @Override
  public HistoryPresenter get() {
    return createPresenter();
  }

  public HistoryPresenter createPresenter() {
    return newInstance(historyRepositoryProvider, collectRepositoryProvider);
  }

  public static HistoryPresenter newInstance(
      Provider<LocalRepository> historyRepositoryProvider,
      Provider<ContentRepository> collectRepositoryProvider) {
    // Built empty, then given its LocalRepository and its ContentRepository in that order; both
    // fields stay null until these calls have run.
    HistoryPresenter instance = new HistoryPresenter();
    HistoryPresenterMembersInjector.injectHistoryRepository(instance, historyRepositoryProvider.get());
    HistoryPresenterMembersInjector.injectCollectRepository(
        instance, collectRepositoryProvider.get());
    return instance;
  }

  public static HistoryPresenterFactory create(
      Provider<LocalRepository> historyRepositoryProvider,
      Provider<ContentRepository> collectRepositoryProvider) {
    return new HistoryPresenterFactory(historyRepositoryProvider, collectRepositoryProvider);
  }
}
