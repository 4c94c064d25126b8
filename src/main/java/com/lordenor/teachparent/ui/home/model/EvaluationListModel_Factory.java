/*
 * Dagger Factory for EvaluationListModel: create keeps the given members injector in a new
 * factory, and each get call constructs a fresh EvaluationListModel, passes it through that
 * injector to fill its members and returns it, so no two calls share an instance.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EvaluationListModel_Factory implements Factory<EvaluationListModel> {
  private final MembersInjector<EvaluationListModel> evaluationListModelMembersInjector;

  public EvaluationListModel_Factory(
      MembersInjector<EvaluationListModel> evaluationListModelMembersInjector) {
    this.evaluationListModelMembersInjector = evaluationListModelMembersInjector;
  }

  @Override
  public EvaluationListModel get() {
    return MembersInjectors.injectMembers(
        evaluationListModelMembersInjector, new EvaluationListModel());
  }

  public static Factory<EvaluationListModel> create(
      MembersInjector<EvaluationListModel> evaluationListModelMembersInjector) {
    return new EvaluationListModel_Factory(evaluationListModelMembersInjector);
  }
}
