/*
 * Builds what ProfessionExpertActivity needs from one required ProfessionExpertModules instance.
 * initialize turns the module into view and model providers and passes both to the presenter
 * factory. It then wraps that presenter provider in a members injector for the activity. Calls
 * must go builder(), then the module setter, then build(), and only then Inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ProfessionExpertModules;
import com.lordenor.teachparent.di.modules.ProfessionExpertModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ProfessionExpertModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.ProfessionExpertActivity;
import com.lordenor.teachparent.ui.qa.activity.ProfessionExpertActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;
import com.lordenor.teachparent.ui.qa.presenter.ProfessionExpertPresenter;
import com.lordenor.teachparent.ui.qa.presenter.ProfessionExpertPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProfessionExpertComponent implements ProfessionExpertComponent {
  private Provider<ProfessionExpertContract.ProfessionExpertIView> providerIViewProvider;

  private Provider<ProfessionExpertContract.ProfessionExpertIModel> providerIModelProvider;

  private Provider<ProfessionExpertPresenter> professionExpertPresenterProvider;

  private MembersInjector<ProfessionExpertActivity> professionExpertActivityMembersInjector;

  private DaggerProfessionExpertComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both providers read the module held by the builder, so they share one module instance.
    this.providerIViewProvider =
        ProfessionExpertModules_ProviderIViewFactory.create(builder.professionExpertModules);

    this.providerIModelProvider =
        ProfessionExpertModules_ProviderIModelFactory.create(builder.professionExpertModules);

    // This must follow the two provider assignments above, because the factory captures those
    // fields as they are now and would otherwise receive null.
    this.professionExpertPresenterProvider =
        ProfessionExpertPresenter_Factory.create(
            MembersInjectors.noOp(), providerIViewProvider, providerIModelProvider);

    this.professionExpertActivityMembersInjector =
        ProfessionExpertActivity_MembersInjector.create(professionExpertPresenterProvider);
  }

  @Override
  public void Inject(ProfessionExpertActivity activity) {
    // Fills the activity's injected members, the presenter among them, from the provider chain set
    // up in initialize.
    professionExpertActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfessionExpertModules professionExpertModules;

    private Builder() {}

    public ProfessionExpertComponent build() {
      // The module feeds every provider in initialize, so a builder whose setter was never called
      // fails here with the module's class name.
      if (professionExpertModules == null) {
        throw new IllegalStateException(
            ProfessionExpertModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfessionExpertComponent(this);
    }

    public Builder professionExpertModules(ProfessionExpertModules professionExpertModules) {
      // A null module is rejected at once, and returning this lets the setter chain into build().
      this.professionExpertModules = Preconditions.checkNotNull(professionExpertModules);
      return this;
    }
  }
}
