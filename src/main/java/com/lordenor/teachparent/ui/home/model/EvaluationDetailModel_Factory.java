/*
 * Dagger Factory for EvaluationDetailModel: the static create method wraps a members injector in a
 * new factory, and each get call builds an EvaluationDetailModel with its no-argument constructor,
 * runs member injection on it through that injector and returns it, so every call yields its own
 * instance.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EvaluationDetailModel_Factory implements Factory<EvaluationDetailModel> {
  private final MembersInjector<EvaluationDetailModel> evaluationDetailModelMembersInjector;

  public EvaluationDetailModel_Factory(
      MembersInjector<EvaluationDetailModel> evaluationDetailModelMembersInjector) {
    this.evaluationDetailModelMembersInjector = evaluationDetailModelMembersInjector;
  }

  @Override
  public EvaluationDetailModel get() {
    return MembersInjectors.injectMembers(
        evaluationDetailModelMembersInjector, new EvaluationDetailModel());
  }

  public static Factory<EvaluationDetailModel> create(
      MembersInjector<EvaluationDetailModel> evaluationDetailModelMembersInjector) {
    return new EvaluationDetailModel_Factory(evaluationDetailModelMembersInjector);
  }
}
