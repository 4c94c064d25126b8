/*
 * Builds AskModel instances. Every get call makes a new AskModel and runs it through the stored
 * members injector before returning it; no instance is reused.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AskModel_Factory implements Factory<AskModel> {
  private final MembersInjector<AskModel> askModelMembersInjector;

  public AskModel_Factory(MembersInjector<AskModel> askModelMembersInjector) {
    this.askModelMembersInjector = askModelMembersInjector;
  }

  @Override
  public AskModel get() {
    return MembersInjectors.injectMembers(askModelMembersInjector, new AskModel());
  }

  /**
   * Static shortcut that wraps the injector in a new factory.
   */
  public static Factory<AskModel> create(MembersInjector<AskModel> askModelMembersInjector) {
    return new AskModel_Factory(askModelMembersInjector);
  }
}
