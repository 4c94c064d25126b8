/*
 * Dagger factory for FeedbackModel. get builds a new instance, applies the stored members injector
 * to it and returns it, so callers never share a model through this factory.
 */
package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  private final MembersInjector<FeedbackModel> feedbackModelMembersInjector;

  public FeedbackModel_Factory(MembersInjector<FeedbackModel> feedbackModelMembersInjector) {
    this.feedbackModelMembersInjector = feedbackModelMembersInjector;
  }

  @Override
  public FeedbackModel get() {
    return MembersInjectors.injectMembers(feedbackModelMembersInjector, new FeedbackModel());
  }

  public static Factory<FeedbackModel> create(MembersInjector<FeedbackModel> feedbackModelMembersInjector) {
    return new FeedbackModel_Factory(feedbackModelMembersInjector);
  }
}
