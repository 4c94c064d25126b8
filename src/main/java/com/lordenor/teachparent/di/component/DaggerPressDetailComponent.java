/*
 * Supplies a PressDetailActivity with its presenter through providers built from one
 * PressDetailModule instance. The Builder must be given that module before build(). The
 * constructor wires the view and model providers into the presenter factory, and that provider
 * into the activity's members injector, once per component. Every Inject call on the component
 * then reuses this chain.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.PressDetailModule;
import com.lordenor.teachparent.di.modules.PressDetailModule_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.PressDetailModule_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.PressDetailActivity;
import com.lordenor.teachparent.ui.home.activity.PressDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.PressDetailContract;
import com.lordenor.teachparent.ui.home.presenter.PressDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.PressDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPressDetailComponent implements PressDetailComponent {
  private Provider<PressDetailPresenter> pressDetailPresenterProvider;

  private Provider<PressDetailContract.PressDetailIView> providerIViewProvider;

  private Provider<PressDetailContract.PressDetailIModel> providerIModelProvider;

  private MembersInjector<PressDetailActivity> pressDetailActivityMembersInjector;

  private DaggerPressDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order: the view and model providers come first, then the presenter provider that
   * captures them, then the injector that captures it. Moving a step up would pass a null
   * provider.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        PressDetailModule_ProviderIViewFactory.create(builder.pressDetailModule);

    this.providerIModelProvider =
        PressDetailModule_ProviderIModelFactory.create(builder.pressDetailModule);

    // The noOp injector adds no field injection to the presenter beyond the view and model
    // providers it is built from.
    this.pressDetailPresenterProvider =
        PressDetailPresenter_Factory.create(
            MembersInjectors.<PressDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.pressDetailActivityMembersInjector =
        PressDetailActivity_MembersInjector.create(pressDetailPresenterProvider);
  }

  @Override
  public void Inject(PressDetailActivity activity) {
    pressDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PressDetailModule pressDetailModule;

    private Builder() {}

    public PressDetailComponent build() {
      if (pressDetailModule == null) {
        // Reached when pressDetailModule was never called; the message names the module class.
        throw new IllegalStateException(PressDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPressDetailComponent(this);
    }

    public Builder pressDetailModule(PressDetailModule pressDetailModule) {
      this.pressDetailModule = Preconditions.checkNotNull(pressDetailModule);
      return this;
    }
  }
}
