package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for LearnProgressModel. It holds a members injector from create, and every get
 * builds a new model, injects its members and returns it, so repeated calls give distinct objects.
 */
public final class LearnProgressModel_Factory implements Factory<LearnProgressModel> {
  private final MembersInjector<LearnProgressModel> learnProgressModelMembersInjector;

  public LearnProgressModel_Factory(MembersInjector<LearnProgressModel> learnProgressModelMembersInjector) {
    this.learnProgressModelMembersInjector = learnProgressModelMembersInjector;
  }

  @Override
  public LearnProgressModel get() {
    return MembersInjectors.injectMembers(learnProgressModelMembersInjector, new LearnProgressModel());
  }

  public static Factory<LearnProgressModel> create(MembersInjector<LearnProgressModel> learnProgressModelMembersInjector) {
    return new LearnProgressModel_Factory(learnProgressModelMembersInjector);
  }
}
