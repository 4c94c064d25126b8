package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies FeedbackListPresenter to Dagger. On each get(), it pulls a view and a model from the
 * stored providers, constructs the presenter and runs the members injector on it. The create
 * method is a static wrapper around the constructor.
 */
public final class FeedbackListPresenter_Factory implements Factory<FeedbackListPresenter> {
  /**
   * Runs after construction to fill any injected members of the presenter.
   */
  private final MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector;

  private final Provider<FeedbackListContract.FeedbackListIView> baseViewProvider;

  private final Provider<FeedbackListContract.FeedbackListIModel> baseModelProvider;

  public FeedbackListPresenter_Factory(
      MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector,
      Provider<FeedbackListContract.FeedbackListIView> baseViewProvider,
      Provider<FeedbackListContract.FeedbackListIModel> baseModelProvider) {
    this.feedbackListPresenterMembersInjector = feedbackListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FeedbackListPresenter get() {
    // Each call constructs a new presenter, because this factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        feedbackListPresenterMembersInjector,
        new FeedbackListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory and does nothing beyond the constructor.
   */
  public static Factory<FeedbackListPresenter> create(
      MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector,
      Provider<FeedbackListContract.FeedbackListIView> baseViewProvider,
      Provider<FeedbackListContract.FeedbackListIModel> baseModelProvider) {
    return new FeedbackListPresenter_Factory(
        feedbackListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
