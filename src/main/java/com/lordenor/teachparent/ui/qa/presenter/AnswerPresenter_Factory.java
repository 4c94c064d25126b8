/*
 * Dagger factory for AnswerPresenter: it keeps a members injector and providers for the view and
 * model. On each get it asks both providers for their current values, constructs a new presenter
 * with them and applies members injection before returning it.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerPresenter_Factory implements Factory<AnswerPresenter> {
  private final MembersInjector<AnswerPresenter> answerPresenterMembersInjector;

  private final Provider<AnswerConstract.AnswerIView> baseViewProvider;

  private final Provider<AnswerConstract.AnswerIModel> baseModelProvider;

  public AnswerPresenter_Factory(
      MembersInjector<AnswerPresenter> answerPresenterMembersInjector,
      Provider<AnswerConstract.AnswerIView> baseViewProvider,
      Provider<AnswerConstract.AnswerIModel> baseModelProvider) {
    this.answerPresenterMembersInjector = answerPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Provider values are read at call time, so each presenter gets whatever view and model the
   * providers return at that moment.
   */
  @Override
  public AnswerPresenter get() {
    return MembersInjectors.injectMembers(
        answerPresenterMembersInjector,
        new AnswerPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<AnswerPresenter> create(
      MembersInjector<AnswerPresenter> answerPresenterMembersInjector,
      Provider<AnswerConstract.AnswerIView> baseViewProvider,
      Provider<AnswerConstract.AnswerIModel> baseModelProvider) {
    return new AnswerPresenter_Factory(
        answerPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
