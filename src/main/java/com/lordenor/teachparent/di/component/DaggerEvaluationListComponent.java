/*
 * Provides the evaluation list screen's presenter to EvaluationListActivity. One
 * EvaluationListModules instance, set on the Builder, is the source of both the view provider and
 * the model provider. Those providers go into the presenter factory, whose provider in turn backs
 * the activity's members injector. Setup must follow builder(), evaluationListModules(...),
 * build(), with Inject called afterwards for every activity instance.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.EvaluationListModules;
import com.lordenor.teachparent.di.modules.EvaluationListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.EvaluationListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.EvaluationListActivity;
import com.lordenor.teachparent.ui.home.activity.EvaluationListActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;
import com.lordenor.teachparent.ui.home.presenter.EvaluationListPresenter;
import com.lordenor.teachparent.ui.home.presenter.EvaluationListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationListComponent implements EvaluationListComponent {
  private Provider<EvaluationListConstract.EvaluationListIView> providerIViewProvider;

  private Provider<EvaluationListConstract.EvaluationListIModel> providerIModelProvider;

  private Provider<EvaluationListPresenter> evaluationListPresenterProvider;

  private MembersInjector<EvaluationListActivity> evaluationListActivityMembersInjector;

  private DaggerEvaluationListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run top to bottom in dependency order. Any factory created before its input fields
   * are set would receive null.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        EvaluationListModules_ProviderIViewFactory.create(builder.evaluationListModules);

    this.providerIModelProvider =
        EvaluationListModules_ProviderIModelFactory.create(builder.evaluationListModules);

    // noOp is passed so that the presenter itself has no members injected. Only the view and model
    // providers go into it.
    this.evaluationListPresenterProvider =
        EvaluationListPresenter_Factory.create(
            MembersInjectors.<EvaluationListPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.evaluationListActivityMembersInjector =
        EvaluationListActivity_MembersInjector.create(evaluationListPresenterProvider);
  }

  @Override
  public void Inject(EvaluationListActivity evaluationListActivity) {
    // This is the single entry point that fills the activity's members, using the injector
    // prepared in initialize.
    evaluationListActivityMembersInjector.injectMembers(evaluationListActivity);
  }

  public static final class Builder {
    private EvaluationListModules evaluationListModules;

    private Builder() {}

    public EvaluationListComponent build() {
      // Reached when build() is called on a builder that was never given a module. The message
      // names the missing module class.
      if (evaluationListModules == null) {
        throw new IllegalStateException(
            EvaluationListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationListComponent(this);
    }

    public Builder evaluationListModules(EvaluationListModules evaluationListModules) {
      // A null module throws straight away. Setting a second module discards the first.
      this.evaluationListModules = Preconditions.checkNotNull(evaluationListModules);
      return this;
    }
  }
}
