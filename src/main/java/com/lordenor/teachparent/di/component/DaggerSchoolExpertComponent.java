/*
 * Produces a SchoolExpertActivity's presenter from a required SchoolExpertModules instance. The
 * module supplies view and model providers, the SchoolExpertPresenter factory combines them, and a
 * members injector over that presenter provider fills the activity on Inject. Use builder(), set
 * the module, call build(), and only then inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.SchoolExpertModules;
import com.lordenor.teachparent.di.modules.SchoolExpertModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.SchoolExpertModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.SchoolExpertActivity;
import com.lordenor.teachparent.ui.qa.activity.SchoolExpertActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;
import com.lordenor.teachparent.ui.qa.presenter.SchoolExpertPresenter;
import com.lordenor.teachparent.ui.qa.presenter.SchoolExpertPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSchoolExpertComponent implements SchoolExpertComponent {
  private Provider<SchoolExpertContract.SchoolExpertIView> providerIViewProvider;

  private Provider<SchoolExpertContract.SchoolExpertIModel> providerIModelProvider;

  private Provider<SchoolExpertPresenter> schoolExpertPresenterProvider;

  private MembersInjector<SchoolExpertActivity> schoolExpertActivityMembersInjector;

  private DaggerSchoolExpertComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory needs both module providers assigned, and the members
   * injector needs the presenter provider, since each captures the field values at creation.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        SchoolExpertModules_ProviderIViewFactory.create(builder.schoolExpertModules);

    this.providerIModelProvider =
        SchoolExpertModules_ProviderIModelFactory.create(builder.schoolExpertModules);

    // The no-op injector means only the constructor inputs, the view and the model, reach the
    // presenter.
    this.schoolExpertPresenterProvider =
        SchoolExpertPresenter_Factory.create(
            MembersInjectors.noOp(), providerIViewProvider, providerIModelProvider);

    this.schoolExpertActivityMembersInjector =
        SchoolExpertActivity_MembersInjector.create(schoolExpertPresenterProvider);
  }

  @Override
  public void Inject(SchoolExpertActivity activity) {
    schoolExpertActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SchoolExpertModules schoolExpertModules;

    private Builder() {}

    public SchoolExpertComponent build() {
      // A builder without a module fails here instead of passing null into the module factories.
      if (schoolExpertModules == null) {
        throw new IllegalStateException(
            SchoolExpertModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolExpertComponent(this);
    }

    public Builder schoolExpertModules(SchoolExpertModules schoolExpertModules) {
      // Null is rejected through checkNotNull, and the builder is returned for chaining.
      this.schoolExpertModules = Preconditions.checkNotNull(schoolExpertModules);
      return this;
    }
  }
}
