/*
 * Wires a FindCommunityActivity to a FindCommunityPresenter. A FindCommunityModules instance
 * supplied through the Builder is the single source for both the view and the model providers.
 * initialize() chains those providers into a presenter provider and then into the activity's
 * members injector. After build(), Inject() is the only operation and it uses state fixed at
 * construction.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindCommunityModules;
import com.lordenor.teachparent.di.modules.FindCommunityModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.FindCommunityModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.login.activity.FindCommunityActivity;
import com.lordenor.teachparent.ui.login.activity.FindCommunityActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;
import com.lordenor.teachparent.ui.login.presenter.FindCommunityPresenter;
import com.lordenor.teachparent.ui.login.presenter.FindCommunityPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindCommunityComponent implements FindCommunityComponent {
  private Provider<FindCommunityContract.FindCommunityIView> providerIViewProvider;

  private Provider<FindCommunityContract.FindCommunityIModel> providerIModelProvider;

  private Provider<FindCommunityPresenter> findCommunityPresenterProvider;

  /**
   * Built from findCommunityPresenterProvider, so it can only be created after that provider.
   */
  private MembersInjector<FindCommunityActivity> findCommunityActivityMembersInjector;

  private DaggerFindCommunityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The same module instance feeds both this view provider and the model provider below.
    this.providerIViewProvider =
        FindCommunityModules_ProviderIViewFactory.create(builder.findCommunityModules);

    this.providerIModelProvider =
        FindCommunityModules_ProviderIModelFactory.create(builder.findCommunityModules);

    // Order matters: providerIViewProvider and providerIModelProvider are read here as arguments,
    // so they must already be set or the factory would receive null.
    this.findCommunityPresenterProvider =
        FindCommunityPresenter_Factory.create(
            MembersInjectors.<FindCommunityPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.findCommunityActivityMembersInjector =
        FindCommunityActivity_MembersInjector.create(findCommunityPresenterProvider);
  }

  @Override
  public void Inject(FindCommunityActivity findCommunityActivity) {
    // Runs the members injector on the given activity, which obtains its presenter through the
    // provider chain built in initialize().
    findCommunityActivityMembersInjector.injectMembers(findCommunityActivity);
  }

  public static final class Builder {
    private FindCommunityModules findCommunityModules;

    private Builder() {}

    public FindCommunityComponent build() {
      // A Builder whose findCommunityModules() was skipped throws IllegalStateException here
      // instead of producing a component with a null module.
      if (findCommunityModules == null) {
        throw new IllegalStateException(
            FindCommunityModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindCommunityComponent(this);
    }

    public Builder findCommunityModules(FindCommunityModules findCommunityModules) {
      // Null is rejected immediately; a second call replaces the earlier module.
      this.findCommunityModules = Preconditions.checkNotNull(findCommunityModules);
      return this;
    }
  }
}
