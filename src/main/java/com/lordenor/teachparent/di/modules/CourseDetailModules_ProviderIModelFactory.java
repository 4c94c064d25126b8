/*
 * Exposes the course-detail model through the Factory interface. Each get() calls the wrapped
 * module's providerIModel and passes the result through Preconditions.checkNotNull, which throws
 * NullPointerException with the given message when the result is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailModules_ProviderIModelFactory
    implements Factory<CourseDetailConstract.CourseDetailIModel> {
  private final CourseDetailModules module;

  public CourseDetailModules_ProviderIModelFactory(CourseDetailModules module) {
    this.module = module;
  }

  @Override
  public CourseDetailConstract.CourseDetailIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseDetailConstract.CourseDetailIModel> create(
      CourseDetailModules module) {
    return new CourseDetailModules_ProviderIModelFactory(module);
  }
}
