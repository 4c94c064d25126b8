/*
 * Connects a FeedbackActivity to a FeedbackPresenter. The Builder takes a FeedbackModules instance
 * and build() passes it to the private constructor. initialize() derives view and model providers
 * from that module, feeds both into the presenter factory, and wraps the presenter provider in the
 * activity's members injector. Inject() then only delegates to that injector, so the wiring is
 * fixed once for each component instance.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FeedbackModules;
import com.lordenor.teachparent.di.modules.FeedbackModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.FeedbackModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.FeedbackActivity;
import com.lordenor.teachparent.ui.my.activity.FeedbackActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.FeedbackContract;
import com.lordenor.teachparent.ui.my.presenter.FeedbackPresenter;
import com.lordenor.teachparent.ui.my.presenter.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<FeedbackContract.FeedbackIView> providerIViewProvider;

  private Provider<FeedbackContract.FeedbackIModel> providerIModelProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Private, so the only way to get an instance is builder().build(), which has already checked
   * that the module is set.
   */
  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both module-backed providers must be assigned before the presenter factory below is created,
    // because their references are read at that call; reversing the order would pass null.
    this.providerIViewProvider =
        FeedbackModules_ProviderIViewFactory.create(builder.feedbackModules);

    this.providerIModelProvider =
        FeedbackModules_ProviderIModelFactory.create(builder.feedbackModules);

    // The no-op members injector means nothing is injected into the presenter beyond the view and
    // model providers passed here.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void Inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  public static final class Builder {
    private FeedbackModules feedbackModules;

    private Builder() {}

    /**
     * If feedbackModules() was never called, this throws with the message
     * "com.lordenor.teachparent.di.modules.FeedbackModules must be set".
     */
    public FeedbackComponent build() {
      if (feedbackModules == null) {
        throw new IllegalStateException(FeedbackModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModules(FeedbackModules feedbackModules) {
      // A null argument is rejected here, so build() can only find null when this setter was
      // skipped.
      this.feedbackModules = Preconditions.checkNotNull(feedbackModules);
      return this;
    }
  }
}
