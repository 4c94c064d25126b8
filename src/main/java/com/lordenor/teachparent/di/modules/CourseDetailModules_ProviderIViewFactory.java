/*
 * Exposes the course-detail view through the Factory interface. get() returns the view stored in
 * the wrapped module, the identical object each time. If that stored view is null,
 * Preconditions.checkNotNull throws NullPointerException instead of returning it.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailModules_ProviderIViewFactory
    implements Factory<CourseDetailConstract.CourseDetailIView> {
  private final CourseDetailModules module;

  public CourseDetailModules_ProviderIViewFactory(CourseDetailModules module) {
    this.module = module;
  }

  @Override
  public CourseDetailConstract.CourseDetailIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseDetailConstract.CourseDetailIView> create(
      CourseDetailModules module) {
    return new CourseDetailModules_ProviderIViewFactory(module);
  }
}
