package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.AskModules;
import com.lordenor.teachparent.di.modules.AskModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.AskModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.AskActivity;
import com.lordenor.teachparent.ui.qa.activity.AskActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.AskConstract;
import com.lordenor.teachparent.ui.qa.presenter.AskPresenter;
import com.lordenor.teachparent.ui.qa.presenter.AskPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the provider chain that injects an AskActivity. The one AskModules instance from Builder
 * backs both the view and the model providers. AskPresenter_Factory combines them, and the
 * activity's members injector pulls a presenter from that provider on each Inject.
 */
public final class DaggerAskComponent implements AskComponent {
  private Provider<AskConstract.AskIView> providerIViewProvider;

  private Provider<AskConstract.AskIModel> providerIModelProvider;

  /**
   * Stores the factory directly with no caching, so every get() asks the factory again.
   */
  private Provider<AskPresenter> askPresenterProvider;

  private MembersInjector<AskActivity> askActivityMembersInjector;

  private DaggerAskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and model providers must exist before the presenter factory is created, because
   * create takes their current values; swapping the order would pass nulls.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider = AskModules_ProviderIViewFactory.create(builder.askModules);

    this.providerIModelProvider = AskModules_ProviderIModelFactory.create(builder.askModules);

    // The no-op members injector adds nothing to the presenter beyond its constructor arguments.
    this.askPresenterProvider =
        AskPresenter_Factory.create(
            MembersInjectors.<AskPresenter>noOp(), providerIViewProvider, providerIModelProvider);

    this.askActivityMembersInjector = AskActivity_MembersInjector.create(askPresenterProvider);
  }

  @Override
  public void Inject(AskActivity askActivity) {
    askActivityMembersInjector.injectMembers(askActivity);
  }

  public static final class Builder {
    private AskModules askModules;

    private Builder() {}

    public AskComponent build() {
      // Example: build() without askModules(...) throws IllegalStateException with
      // "com.lordenor.teachparent.di.modules.AskModules must be set".
      if (askModules == null) {
        throw new IllegalStateException(AskModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerAskComponent(this);
    }

    public Builder askModules(AskModules askModules) {
      // A null argument throws NullPointerException here. Later calls replace the stored module.
      this.askModules = Preconditions.checkNotNull(askModules);
      return this;
    }
  }
}
