/*
 * Produces the dependency graph for the course detail screen. A CourseDetailModules instance set
 * on the Builder yields both the view provider and the model provider. The presenter factory is
 * built from those two providers, and CourseDetailActivity's members injector is built from the
 * presenter provider. The expected sequence is builder(), courseDetailModules(...), build(), then
 * Inject with each activity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.CourseDetailModules;
import com.lordenor.teachparent.di.modules.CourseDetailModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.CourseDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;
import com.lordenor.teachparent.ui.home.presenter.CourseDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.CourseDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseDetailComponent implements CourseDetailComponent {
  private Provider<CourseDetailConstract.CourseDetailIView> providerIViewProvider;

  private Provider<CourseDetailConstract.CourseDetailIModel> providerIModelProvider;

  private Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

  private DaggerCourseDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because each factory receives providers by value at creation time, the view and model
   * providers must exist before the presenter factory is created.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        CourseDetailModules_ProviderIViewFactory.create(builder.courseDetailModules);

    this.providerIModelProvider =
        CourseDetailModules_ProviderIModelFactory.create(builder.courseDetailModules);

    // noOp leaves the presenter without any injected fields beyond what its factory supplies from
    // the view and model providers.
    this.courseDetailPresenterProvider =
        CourseDetailPresenter_Factory.create(
            MembersInjectors.<CourseDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.courseDetailActivityMembersInjector =
        CourseDetailActivity_MembersInjector.create(courseDetailPresenterProvider);
  }

  @Override
  public void Inject(CourseDetailActivity courseDetailActivity) {
    // All injection work is done by courseDetailActivityMembersInjector; this method only forwards
    // the activity.
    courseDetailActivityMembersInjector.injectMembers(courseDetailActivity);
  }

  public static final class Builder {
    private CourseDetailModules courseDetailModules;

    private Builder() {}

    public CourseDetailComponent build() {
      // A builder whose setter was never invoked reaches this branch and throws instead of
      // building a component with a null module.
      if (courseDetailModules == null) {
        throw new IllegalStateException(
            CourseDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseDetailComponent(this);
    }

    public Builder courseDetailModules(CourseDetailModules courseDetailModules) {
      // Fails fast on a null module and returns the builder so the calls can be chained.
      this.courseDetailModules = Preconditions.checkNotNull(courseDetailModules);
      return this;
    }
  }
}
