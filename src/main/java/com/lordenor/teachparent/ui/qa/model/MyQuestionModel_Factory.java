/*
 * Builds MyQuestionModel instances. Each get call creates a new model, hands it to the stored
 * members injector, and returns the injected instance without caching it.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyQuestionModel_Factory implements Factory<MyQuestionModel> {
  private final MembersInjector<MyQuestionModel> myQuestionModelMembersInjector;

  public MyQuestionModel_Factory(MembersInjector<MyQuestionModel> myQuestionModelMembersInjector) {
    this.myQuestionModelMembersInjector = myQuestionModelMembersInjector;
  }

  @Override
  public MyQuestionModel get() {
    return MembersInjectors.injectMembers(myQuestionModelMembersInjector, new MyQuestionModel());
  }

  /**
   * Static shortcut that wraps the given injector in a new factory.
   */
  public static Factory<MyQuestionModel> create(
      MembersInjector<MyQuestionModel> myQuestionModelMembersInjector) {
    return new MyQuestionModel_Factory(myQuestionModelMembersInjector);
  }
}
