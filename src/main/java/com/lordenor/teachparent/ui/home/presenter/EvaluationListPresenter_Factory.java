/*
 * Builds EvaluationListPresenter objects for Dagger. get() takes a view and a model from the two
 * providers and passes them to the presenter's constructor. It then runs the members injector on
 * the new object before returning it, so each get() call yields a fresh, fully injected presenter.
 * create() is the static entry point that wires the three dependencies together.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationListPresenter_Factory implements Factory<EvaluationListPresenter> {
  private final MembersInjector<EvaluationListPresenter>
      evaluationListPresenterMembersInjector;

  /**
   * This provider is asked once per get(); whether the view it returns is shared or new depends on
   * how the provider itself is bound.
   */
  private final Provider<EvaluationListConstract.EvaluationListIView> baseViewProvider;

  private final Provider<EvaluationListConstract.EvaluationListIModel> baseModelProvider;

  public EvaluationListPresenter_Factory(
      MembersInjector<EvaluationListPresenter> evaluationListPresenterMembersInjector,
      Provider<EvaluationListConstract.EvaluationListIView> baseViewProvider,
      Provider<EvaluationListConstract.EvaluationListIModel> baseModelProvider) {
    this.evaluationListPresenterMembersInjector = evaluationListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public EvaluationListPresenter get() {
    // Constructor injection happens first and member injection second, so anything the members
    // injector sets is not yet available inside the EvaluationListPresenter constructor.
    return MembersInjectors.injectMembers(
        evaluationListPresenterMembersInjector,
        new EvaluationListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<EvaluationListPresenter> create(
      MembersInjector<EvaluationListPresenter> evaluationListPresenterMembersInjector,
      Provider<EvaluationListConstract.EvaluationListIView> baseViewProvider,
      Provider<EvaluationListConstract.EvaluationListIModel> baseModelProvider) {
    return new EvaluationListPresenter_Factory(
        evaluationListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
