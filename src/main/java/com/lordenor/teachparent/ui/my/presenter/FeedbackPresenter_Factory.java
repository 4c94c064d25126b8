package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.FeedbackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for FeedbackPresenter. The view and model providers are queried on every get(), a
 * presenter is constructed from them, and the members injector is applied before the presenter is
 * returned.
 */
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Completes injection of the presenter's members once it is constructed.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.FeedbackIView> baseViewProvider;

  private final Provider<FeedbackContract.FeedbackIModel> baseModelProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.FeedbackIView> baseViewProvider,
      Provider<FeedbackContract.FeedbackIModel> baseModelProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // No caching happens, so repeated get() calls return distinct presenters.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static factory method that only wraps the constructor.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.FeedbackIView> baseViewProvider,
      Provider<FeedbackContract.FeedbackIModel> baseModelProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
