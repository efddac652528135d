/*
 * Builds CollectPresenter instances for dependency injection from two providers, one for
 * ContentRepository and one for LocalRepository. get delegates to createPresenter, which delegates
 * to the static newInstance; newInstance constructs an empty presenter and sets both fields
 * through CollectPresenterMembersInjector. Each get call asks each provider for a value again, so
 * whether presenters share repositories is up to those providers.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectPresenterFactory implements Factory<CollectPresenter> {
  private final Provider<ContentRepository> collectRepositoryProvider;

  private final Provider<LocalRepository> historyRepositoryProvider;

  public CollectPresenterFactory(
      Provider<ContentRepository> collectRepositoryProvider,
      Provider<LocalRepository> historyRepositoryProvider) {
    this.collectRepositoryProvider = collectRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public CollectPresenter get() {
    return createPresenter();
  }

  public CollectPresenter createPresenter() {
    return newInstance(collectRepositoryProvider, historyRepositoryProvider);
  }

  public static CollectPresenter newInstance(
      Provider<ContentRepository> collectRepositoryProvider,
      Provider<LocalRepository> historyRepositoryProvider) {
    // The presenter comes from its no-argument constructor and has null repositories until both
    // inject calls below have run.
    CollectPresenter instance = new CollectPresenter();
    CollectPresenterMembersInjector.injectCollectRepository(
        instance, collectRepositoryProvider.get());
    CollectPresenterMembersInjector.injectHistoryRepository(instance, historyRepositoryProvider.get());
    return instance;
  }

  public static CollectPresenterFactory create(
      Provider<ContentRepository> collectRepositoryProvider,
      Provider<LocalRepository> historyRepositoryProvider) {
    return new CollectPresenterFactory(collectRepositoryProvider, historyRepositoryProvider);
  }
}
