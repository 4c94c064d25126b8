/*
 * Supplies FeedbackListModel instances to Dagger. Each get constructs a new model and passes it
 * through the members injector given to create or the constructor. No instance is kept between
 * calls.
 */
package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackListModel_Factory implements Factory<FeedbackListModel> {
  private final MembersInjector<FeedbackListModel> feedbackListModelMembersInjector;

  public FeedbackListModel_Factory(MembersInjector<FeedbackListModel> feedbackListModelMembersInjector) {
    this.feedbackListModelMembersInjector = feedbackListModelMembersInjector;
  }

  @Override
  public FeedbackListModel get() {
    return MembersInjectors.injectMembers(feedbackListModelMembersInjector, new FeedbackListModel());
  }

  public static Factory<FeedbackListModel> create(MembersInjector<FeedbackListModel> feedbackListModelMembersInjector) {
    return new FeedbackListModel_Factory(feedbackListModelMembersInjector);
  }
}
