/*
 * Builds CourseDetailPresenter instances for Dagger. get() takes a view and a model from their
 * providers, passes them to the presenter's injected constructor, runs the members injector over
 * the new object and returns it. Because get() uses new each time, every call yields a fresh
 * presenter.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  /**
   * Applies any field or method injection to the presenter after it has been constructed.
   */
  private final MembersInjector<CourseDetailPresenter> courseDetailPresenterMembersInjector;

  private final Provider<CourseDetailConstract.CourseDetailIView> baseViewProvider;

  private final Provider<CourseDetailConstract.CourseDetailIModel> baseModelProvider;

  public CourseDetailPresenter_Factory(
      MembersInjector<CourseDetailPresenter> courseDetailPresenterMembersInjector,
      Provider<CourseDetailConstract.CourseDetailIView> baseViewProvider,
      Provider<CourseDetailConstract.CourseDetailIModel> baseModelProvider) {
    this.courseDetailPresenterMembersInjector = courseDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Provider values are read at call time, so each presenter gets whatever view and model the
   * providers supply at that moment.
   */
  @Override
  public CourseDetailPresenter get() {
    return MembersInjectors.injectMembers(
        courseDetailPresenterMembersInjector,
        new CourseDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<CourseDetailPresenter> create(
      MembersInjector<CourseDetailPresenter> courseDetailPresenterMembersInjector,
      Provider<CourseDetailConstract.CourseDetailIView> baseViewProvider,
      Provider<CourseDetailConstract.CourseDetailIModel> baseModelProvider) {
    return new CourseDetailPresenter_Factory(
        courseDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
