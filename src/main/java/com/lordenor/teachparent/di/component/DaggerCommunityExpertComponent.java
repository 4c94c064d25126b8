/*
 * Connects the community expert screen's view, model and presenter for CommunityExpertActivity. A
 * Builder must receive a CommunityExpertModules instance before build(). The constructor then
 * creates view and model providers from that module and combines them in the presenter factory.
 * The presenter provider is handed to the activity's members injector, which Inject calls for each
 * activity passed in.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.CommunityExpertModules;
import com.lordenor.teachparent.di.modules.CommunityExpertModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.CommunityExpertModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.CommunityExpertActivity;
import com.lordenor.teachparent.ui.qa.activity.CommunityExpertActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;
import com.lordenor.teachparent.ui.qa.presenter.CommunityExpertPresenter;
import com.lordenor.teachparent.ui.qa.presenter.CommunityExpertPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityExpertComponent implements CommunityExpertComponent {
  private Provider<CommunityExpertContract.CommunityExpertIView> providerIViewProvider;

  private Provider<CommunityExpertContract.CommunityExpertIModel> providerIModelProvider;

  private Provider<CommunityExpertPresenter> communityExpertPresenterProvider;

  private MembersInjector<CommunityExpertActivity> communityExpertActivityMembersInjector;

  private DaggerCommunityExpertComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Every later line depends on fields set earlier in it, so
   * reordering would pass null providers into the factories.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        CommunityExpertModules_ProviderIViewFactory.create(builder.communityExpertModules);

    this.providerIModelProvider =
        CommunityExpertModules_ProviderIModelFactory.create(builder.communityExpertModules);

    // With noOp as the members injector, the presenter is built solely from the view and model
    // providers and receives no further field injection.
    this.communityExpertPresenterProvider =
        CommunityExpertPresenter_Factory.create(
            MembersInjectors.<CommunityExpertPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.communityExpertActivityMembersInjector =
        CommunityExpertActivity_MembersInjector.create(communityExpertPresenterProvider);
  }

  @Override
  public void Inject(CommunityExpertActivity communityExpertActivity) {
    // The activity's injectable members are filled through the injector prepared in initialize.
    communityExpertActivityMembersInjector.injectMembers(communityExpertActivity);
  }

  public static final class Builder {
    private CommunityExpertModules communityExpertModules;

    private Builder() {}

    public CommunityExpertComponent build() {
      // Building without a module throws IllegalStateException with the module's canonical class
      // name followed by "must be set".
      if (communityExpertModules == null) {
        throw new IllegalStateException(
            CommunityExpertModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityExpertComponent(this);
    }

    public Builder communityExpertModules(CommunityExpertModules communityExpertModules) {
      // Null is rejected here by checkNotNull. A later call overwrites an earlier module.
      this.communityExpertModules = Preconditions.checkNotNull(communityExpertModules);
      return this;
    }
  }
}
