/*
 * Supplies a ReportActivity with its presenter. A required ReportModules instance is turned into
 * view and model providers, and the ReportPresenter factory combines them. A members injector
 * built on that presenter provider fills the activity when Inject is called. The builder must
 * receive the module before build(), and Inject can only be called on a built component.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ReportModules;
import com.lordenor.teachparent.di.modules.ReportModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ReportModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.ReportContract;
import com.lordenor.teachparent.ui.qa.presenter.ReportPresenter;
import com.lordenor.teachparent.ui.qa.presenter.ReportPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerReportComponent implements ReportComponent {
  private Provider<ReportContract.ReportIView> providerIViewProvider;

  private Provider<ReportContract.ReportIModel> providerIModelProvider;

  private Provider<ReportPresenter> reportPresenterProvider;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private DaggerReportComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends on the ones before it, since later factories capture earlier provider
   * fields; reordering would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider = ReportModules_ProviderIViewFactory.create(builder.reportModules);

    this.providerIModelProvider = ReportModules_ProviderIModelFactory.create(builder.reportModules);

    this.reportPresenterProvider =
        ReportPresenter_Factory.create(
            MembersInjectors.noOp(), providerIViewProvider, providerIModelProvider);

    this.reportActivityMembersInjector =
        ReportActivity_MembersInjector.create(reportPresenterProvider);
  }

  @Override
  public void Inject(ReportActivity activity) {
    // Delegates entirely to the injector prepared in initialize.
    reportActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportModules reportModules;

    private Builder() {}

    public ReportComponent build() {
      // The setter may be skipped but the module may not, so this check catches it; the message
      // carries the module's canonical class name.
      if (reportModules == null) {
        throw new IllegalStateException(ReportModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    public Builder reportModules(ReportModules reportModules) {
      // Null is refused up front, and the builder is returned for chaining.
      this.reportModules = Preconditions.checkNotNull(reportModules);
      return this;
    }
  }
}
