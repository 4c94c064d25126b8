/*
 * Hooks the evaluation detail presenter into EvaluationDetailActivity. The Builder carries a
 * single EvaluationDetailModules instance, and initialize turns it into view and model providers.
 * The presenter factory takes those two providers, and the activity's members injector takes the
 * presenter provider. Nothing can be injected until builder(), evaluationDetailModules(...) and
 * build() have run, after which Inject may be called for each activity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.EvaluationDetailModules;
import com.lordenor.teachparent.di.modules.EvaluationDetailModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.EvaluationDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.EvaluationDetailActivity;
import com.lordenor.teachparent.ui.home.activity.EvaluationDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;
import com.lordenor.teachparent.ui.home.presenter.EvaluationDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.EvaluationDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationDetailComponent implements EvaluationDetailComponent {
  private Provider<EvaluationDetailConstract.EvaluationDetailIView> providerIViewProvider;

  private Provider<EvaluationDetailConstract.EvaluationDetailIModel> providerIModelProvider;

  private Provider<EvaluationDetailPresenter> evaluationDetailPresenterProvider;

  private MembersInjector<EvaluationDetailActivity> evaluationDetailActivityMembersInjector;

  private DaggerEvaluationDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder's module is read twice here, once for the view and once for the model. Both reads
   * see the same instance, so both providers come from one module.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        EvaluationDetailModules_ProviderIViewFactory.create(builder.evaluationDetailModules);

    this.providerIModelProvider =
        EvaluationDetailModules_ProviderIModelFactory.create(builder.evaluationDetailModules);

    // The presenter gets its view and model from the providers above, and noOp ensures no member
    // injection is performed on it.
    this.evaluationDetailPresenterProvider =
        EvaluationDetailPresenter_Factory.create(
            MembersInjectors.<EvaluationDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    // The activity's injector depends only on the presenter provider, so it must be created after
    // evaluationDetailPresenterProvider is assigned.
    this.evaluationDetailActivityMembersInjector =
        EvaluationDetailActivity_MembersInjector.create(evaluationDetailPresenterProvider);
  }

  @Override
  public void Inject(EvaluationDetailActivity evaluationDetailActivity) {
    // Delegates the activity to the injector, which resolves the presenter through the provider
    // chain built in initialize.
    evaluationDetailActivityMembersInjector.injectMembers(evaluationDetailActivity);
  }

  public static final class Builder {
    private EvaluationDetailModules evaluationDetailModules;

    private Builder() {}

    public EvaluationDetailComponent build() {
      // The module is required, so an unset builder stops here with an IllegalStateException.
      if (evaluationDetailModules == null) {
        throw new IllegalStateException(
            EvaluationDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationDetailComponent(this);
    }

    public Builder evaluationDetailModules(EvaluationDetailModules evaluationDetailModules) {
      // checkNotNull refuses null, and the builder is returned to allow chained calls.
      this.evaluationDetailModules = Preconditions.checkNotNull(evaluationDetailModules);
      return this;
    }
  }
}
