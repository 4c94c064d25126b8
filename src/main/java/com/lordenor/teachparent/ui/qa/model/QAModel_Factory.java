/*
 * Builds QAModel instances. Each get call makes a new QAModel, runs it through the stored members
 * injector and returns it.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QAModel_Factory implements Factory<QAModel> {
  private final MembersInjector<QAModel> qAModelMembersInjector;

  public QAModel_Factory(MembersInjector<QAModel> qAModelMembersInjector) {
    this.qAModelMembersInjector = qAModelMembersInjector;
  }

  @Override
  public QAModel get() {
    return MembersInjectors.injectMembers(qAModelMembersInjector, new QAModel());
  }

  /**
   * Static shortcut that wraps the injector in a new factory.
   */
  public static Factory<QAModel> create(MembersInjector<QAModel> qAModelMembersInjector) {
    return new QAModel_Factory(qAModelMembersInjector);
  }
}
