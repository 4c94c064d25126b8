/*
 * Builds AnswerModel instances. Each get call constructs a new AnswerModel and runs it through the
 * stored members injector before returning it, so nothing is cached between calls.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerModel_Factory implements Factory<AnswerModel> {
  private final MembersInjector<AnswerModel> answerModelMembersInjector;

  public AnswerModel_Factory(MembersInjector<AnswerModel> answerModelMembersInjector) {
    this.answerModelMembersInjector = answerModelMembersInjector;
  }

  @Override
  public AnswerModel get() {
    return MembersInjectors.injectMembers(answerModelMembersInjector, new AnswerModel());
  }

  /**
   * Static shortcut that wraps the given injector in a new factory.
   */
  public static Factory<AnswerModel> create(MembersInjector<AnswerModel> answerModelMembersInjector) {
    return new AnswerModel_Factory(answerModelMembersInjector);
  }
}
