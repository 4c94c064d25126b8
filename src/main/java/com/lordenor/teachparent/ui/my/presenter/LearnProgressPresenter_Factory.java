package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Provides LearnProgressPresenter to Dagger. Each get() reads a view and a model from the stored
 * providers, constructs the presenter and applies the members injector to it before returning it.
 * create is a static shortcut to the constructor.
 */
public final class LearnProgressPresenter_Factory implements Factory<LearnProgressPresenter> {
  /**
   * Used on each new presenter to inject any remaining members after the constructor runs.
   */
  private final MembersInjector<LearnProgressPresenter> learnProgressPresenterMembersInjector;

  private final Provider<LearnProgressConstract.LearnProgressIView> baseViewProvider;

  private final Provider<LearnProgressConstract.LearnProgressIModel> baseModelProvider;

  public LearnProgressPresenter_Factory(
      MembersInjector<LearnProgressPresenter> learnProgressPresenterMembersInjector,
      Provider<LearnProgressConstract.LearnProgressIView> baseViewProvider,
      Provider<LearnProgressConstract.LearnProgressIModel> baseModelProvider) {
    this.learnProgressPresenterMembersInjector = learnProgressPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LearnProgressPresenter get() {
    // Because nothing is cached, each call returns a separate presenter.
    return MembersInjectors.injectMembers(
        learnProgressPresenterMembersInjector,
        new LearnProgressPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory, with the same effect as the constructor.
   */
  public static Factory<LearnProgressPresenter> create(
      MembersInjector<LearnProgressPresenter> learnProgressPresenterMembersInjector,
      Provider<LearnProgressConstract.LearnProgressIView> baseViewProvider,
      Provider<LearnProgressConstract.LearnProgressIModel> baseModelProvider) {
    return new LearnProgressPresenter_Factory(
        learnProgressPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
