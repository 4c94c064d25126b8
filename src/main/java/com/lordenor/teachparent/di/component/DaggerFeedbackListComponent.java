/*
 * Builds the dependency graph for FeedbackListActivity. The Builder collects a FeedbackListModules
 * instance, and initialize() turns it into view and model providers. Both are handed to the
 * FeedbackListPresenter factory, and the resulting presenter provider backs the activity's members
 * injector. Calling Inject() on an activity runs that injector against it.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FeedbackListModules;
import com.lordenor.teachparent.di.modules.FeedbackListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.FeedbackListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.FeedbackListActivity;
import com.lordenor.teachparent.ui.my.activity.FeedbackListActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;
import com.lordenor.teachparent.ui.my.presenter.FeedbackListPresenter;
import com.lordenor.teachparent.ui.my.presenter.FeedbackListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackListComponent implements FeedbackListComponent {
  /**
   * Read only inside initialize(), where it is passed to the presenter factory; no other method
   * touches it.
   */
  private Provider<FeedbackListContract.FeedbackListIView> providerIViewProvider;

  private Provider<FeedbackListContract.FeedbackListIModel> providerIModelProvider;

  private Provider<FeedbackListPresenter> feedbackListPresenterProvider;

  /**
   * The only field Inject() reads; it is assigned last because it needs the presenter provider to
   * exist first.
   */
  private MembersInjector<FeedbackListActivity> feedbackListActivityMembersInjector;

  private DaggerFeedbackListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        FeedbackListModules_ProviderIViewFactory.create(builder.feedbackListModules);

    this.providerIModelProvider =
        FeedbackListModules_ProviderIModelFactory.create(builder.feedbackListModules);

    // The presenter factory captures the two provider references at this point, which is why they
    // are assigned above it; the no-op injector adds nothing after construction.
    this.feedbackListPresenterProvider =
        FeedbackListPresenter_Factory.create(
            MembersInjectors.<FeedbackListPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.feedbackListActivityMembersInjector =
        FeedbackListActivity_MembersInjector.create(feedbackListPresenterProvider);
  }

  @Override
  public void Inject(FeedbackListActivity feedbackListActivity) {
    // Delegates entirely to the injector built in initialize(), which draws on
    // feedbackListPresenterProvider.
    feedbackListActivityMembersInjector.injectMembers(feedbackListActivity);
  }

  public static final class Builder {
    private FeedbackListModules feedbackListModules;

    private Builder() {}

    public FeedbackListComponent build() {
      // Guards against build() being called before feedbackListModules(); the message is the
      // module's canonical class name followed by " must be set".
      if (feedbackListModules == null) {
        throw new IllegalStateException(
            FeedbackListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackListComponent(this);
    }

    public Builder feedbackListModules(FeedbackListModules feedbackListModules) {
      // Rejects null at once, so a bad argument fails here rather than later in build().
      this.feedbackListModules = Preconditions.checkNotNull(feedbackListModules);
      return this;
    }
  }
}
