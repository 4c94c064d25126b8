/*
 * Builds a CourseDetailModules from a view taken from iViewProvider. Each get() fetches a view
 * from the provider again and creates a new module, so successive calls return distinct modules
 * and the factory caches nothing.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailModules_Factory implements Factory<CourseDetailModules> {
  private final Provider<CourseDetailConstract.CourseDetailIView> iViewProvider;

  public CourseDetailModules_Factory(
      Provider<CourseDetailConstract.CourseDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public CourseDetailModules get() {
    return new CourseDetailModules(iViewProvider.get());
  }

  public static Factory<CourseDetailModules> create(
      Provider<CourseDetailConstract.CourseDetailIView> iViewProvider) {
    return new CourseDetailModules_Factory(iViewProvider);
  }
}
