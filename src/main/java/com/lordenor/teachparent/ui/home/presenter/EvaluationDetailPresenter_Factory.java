/*
 * Supplies EvaluationDetailPresenter instances for Dagger. Each get() reads a view and a model
 * from the providers at that moment, constructs a new presenter with them, runs the members
 * injector over it and returns that same object, so no instance is shared between calls. The
 * static create method is a shortcut for the constructor.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationDetailPresenter_Factory implements Factory<EvaluationDetailPresenter> {
  /**
   * Performs post-construction injection on each new presenter.
   */
  private final MembersInjector<EvaluationDetailPresenter> evaluationDetailPresenterMembersInjector;

  private final Provider<EvaluationDetailConstract.EvaluationDetailIView> baseViewProvider;

  private final Provider<EvaluationDetailConstract.EvaluationDetailIModel> baseModelProvider;

  public EvaluationDetailPresenter_Factory(
      MembersInjector<EvaluationDetailPresenter> evaluationDetailPresenterMembersInjector,
      Provider<EvaluationDetailConstract.EvaluationDetailIView> baseViewProvider,
      Provider<EvaluationDetailConstract.EvaluationDetailIModel> baseModelProvider) {
    this.evaluationDetailPresenterMembersInjector = evaluationDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /**
   * The constructor runs before members injection, so injected members are not yet set while the
   * constructor runs.
   */
  @Override
  public EvaluationDetailPresenter get() {
    return MembersInjectors.injectMembers(
        evaluationDetailPresenterMembersInjector,
        new EvaluationDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Returns a new factory built from the same three arguments, exactly as the public constructor
   * would.
   */
  public static Factory<EvaluationDetailPresenter> create(
      MembersInjector<EvaluationDetailPresenter> evaluationDetailPresenterMembersInjector,
      Provider<EvaluationDetailConstract.EvaluationDetailIView> baseViewProvider,
      Provider<EvaluationDetailConstract.EvaluationDetailIModel> baseModelProvider) {
    return new EvaluationDetailPresenter_Factory(
        evaluationDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
