/*
 * Connects RotationDetailActivity to a RotationDetailPresenter built from one
 * RotationDetailModules instance. The module produces the view and model providers, the presenter
 * factory takes both, and the activity's members injector takes the presenter provider. Inject
 * hands the activity to that injector. The builder must be given the module before build(), or
 * construction fails.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.RotationDetailModules;
import com.lordenor.teachparent.di.modules.RotationDetailModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.RotationDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.RotationDetailActivity;
import com.lordenor.teachparent.ui.home.activity.RotationDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;
import com.lordenor.teachparent.ui.home.presenter.RotationDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.RotationDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRotationDetailComponent implements RotationDetailComponent {
  private Provider<RotationDetailContract.RotationDetailIView> providerIViewProvider;

  private Provider<RotationDetailContract.RotationDetailIModel> providerIModelProvider;

  private Provider<RotationDetailPresenter> rotationDetailPresenterProvider;

  private MembersInjector<RotationDetailActivity> rotationDetailActivityMembersInjector;

  private DaggerRotationDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor and fills the four fields in dependency order. Each factory
   * stores the providers it receives, so an earlier field still null at that moment would stay
   * null inside the factory.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        RotationDetailModules_ProviderIViewFactory.create(builder.rotationDetailModules);

    this.providerIModelProvider =
        RotationDetailModules_ProviderIModelFactory.create(builder.rotationDetailModules);

    // The presenter is built from the view and model providers, while MembersInjectors.noOp()
    // leaves its own fields untouched.
    this.rotationDetailPresenterProvider =
        RotationDetailPresenter_Factory.create(
            MembersInjectors.noOp(), providerIViewProvider, providerIModelProvider);

    this.rotationDetailActivityMembersInjector =
        RotationDetailActivity_MembersInjector.create(rotationDetailPresenterProvider);
  }

  @Override
  public void Inject(RotationDetailActivity activity) {
    rotationDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RotationDetailModules rotationDetailModules;

    private Builder() {}

    public RotationDetailComponent build() {
      // Guards initialize, which would otherwise hand a null module to both module factories.
      if (rotationDetailModules == null) {
        throw new IllegalStateException(
            RotationDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerRotationDetailComponent(this);
    }

    public Builder rotationDetailModules(RotationDetailModules rotationDetailModules) {
      // A null module throws right away, and the same builder comes back so build() can follow in
      // one expression.
      this.rotationDetailModules = Preconditions.checkNotNull(rotationDetailModules);
      return this;
    }
  }
}
