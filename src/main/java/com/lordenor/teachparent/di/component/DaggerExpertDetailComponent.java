/*
 * Builds the expert detail screen's dependencies for ExpertDetailActivity. The Builder must be
 * given an ExpertDetailModules instance, from which the constructor derives view and model
 * providers. Those are combined by the presenter factory, and the presenter provider is what the
 * activity's members injector draws from. Callers obtain a builder, set the module, build, and
 * then call Inject with each activity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ExpertDetailModules;
import com.lordenor.teachparent.di.modules.ExpertDetailModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ExpertDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;
import com.lordenor.teachparent.ui.qa.presenter.ExpertDetailPresenter;
import com.lordenor.teachparent.ui.qa.presenter.ExpertDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertDetailComponent implements ExpertDetailComponent {
  private Provider<ExpertDetailConstract.ExpertDetailIView> providerIViewProvider;

  private Provider<ExpertDetailConstract.ExpertDetailIModel> providerIModelProvider;

  private Provider<ExpertDetailPresenter> expertDetailPresenterProvider;

  private MembersInjector<ExpertDetailActivity> expertDetailActivityMembersInjector;

  private DaggerExpertDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed to the next factory as soon as it is assigned. That is why the view
   * and model lines precede the presenter line, and the presenter line precedes the injector line.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ExpertDetailModules_ProviderIViewFactory.create(builder.expertDetailModules);

    this.providerIModelProvider =
        ExpertDetailModules_ProviderIModelFactory.create(builder.expertDetailModules);

    // The noOp injector means the presenter's own fields are left untouched. It depends only on
    // the view and model providers.
    this.expertDetailPresenterProvider =
        ExpertDetailPresenter_Factory.create(
            MembersInjectors.<ExpertDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.expertDetailActivityMembersInjector =
        ExpertDetailActivity_MembersInjector.create(expertDetailPresenterProvider);
  }

  @Override
  public void Inject(ExpertDetailActivity expertDetailActivity) {
    // Injection is delegated in full to expertDetailActivityMembersInjector.
    expertDetailActivityMembersInjector.injectMembers(expertDetailActivity);
  }

  public static final class Builder {
    private ExpertDetailModules expertDetailModules;

    private Builder() {}

    public ExpertDetailComponent build() {
      // The setter is the only way to fill the module field. If it was skipped, build() throws
      // IllegalStateException here.
      if (expertDetailModules == null) {
        throw new IllegalStateException(
            ExpertDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpertDetailComponent(this);
    }

    public Builder expertDetailModules(ExpertDetailModules expertDetailModules) {
      // Null arguments fail immediately, and the builder is returned for chaining.
      this.expertDetailModules = Preconditions.checkNotNull(expertDetailModules);
      return this;
    }
  }
}
