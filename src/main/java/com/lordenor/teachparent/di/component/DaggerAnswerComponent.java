package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.AnswerModules;
import com.lordenor.teachparent.di.modules.AnswerModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.AnswerModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;
import com.lordenor.teachparent.ui.qa.presenter.AnswerPresenter;
import com.lordenor.teachparent.ui.qa.presenter.AnswerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the provider chain that injects an AnswerActivity. Builder supplies one AnswerModules
 * instance, which backs both the view and the model providers. AnswerPresenter_Factory builds
 * presenters from those providers, and the activity's members injector uses that presenter
 * provider whenever Inject runs.
 */
public final class DaggerAnswerComponent implements AnswerComponent {
  private Provider<AnswerConstract.AnswerIView> providerIViewProvider;

  private Provider<AnswerConstract.AnswerIModel> providerIModelProvider;

  /**
   * Assigned the factory with no caching wrapper, so every get() reaches the factory again.
   */
  private Provider<AnswerPresenter> answerPresenterProvider;

  private MembersInjector<AnswerActivity> answerActivityMembersInjector;

  private DaggerAnswerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is created last because it takes the current values of the view and
   * model fields; moved earlier, it would receive nulls.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider = AnswerModules_ProviderIViewFactory.create(builder.answerModules);

    this.providerIModelProvider = AnswerModules_ProviderIModelFactory.create(builder.answerModules);

    // With the no-op members injector, the presenter receives nothing beyond its view and model
    // constructor arguments.
    this.answerPresenterProvider =
        AnswerPresenter_Factory.create(
            MembersInjectors.<AnswerPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.answerActivityMembersInjector =
        AnswerActivity_MembersInjector.create(answerPresenterProvider);
  }

  @Override
  public void Inject(AnswerActivity answerActivity) {
    answerActivityMembersInjector.injectMembers(answerActivity);
  }

  public static final class Builder {
    private AnswerModules answerModules;

    private Builder() {}

    public AnswerComponent build() {
      // For example, build() with no answerModules(...) call throws IllegalStateException reading
      // "com.lordenor.teachparent.di.modules.AnswerModules must be set".
      if (answerModules == null) {
        throw new IllegalStateException(AnswerModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerComponent(this);
    }

    public Builder answerModules(AnswerModules answerModules) {
      // Rejects null immediately with NullPointerException. The last module set wins.
      this.answerModules = Preconditions.checkNotNull(answerModules);
      return this;
    }
  }
}
