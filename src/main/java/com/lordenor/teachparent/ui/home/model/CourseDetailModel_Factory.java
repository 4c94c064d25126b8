/*
 * Dagger Factory for CourseDetailModel: create stores the supplied members injector in a new
 * factory, and each get call constructs a fresh CourseDetailModel, hands it to the injector to
 * fill its members and returns it, never sharing one between calls.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseDetailModel_Factory implements Factory<CourseDetailModel> {
  private final MembersInjector<CourseDetailModel> courseDetailModelMembersInjector;

  public CourseDetailModel_Factory(
      MembersInjector<CourseDetailModel> courseDetailModelMembersInjector) {
    this.courseDetailModelMembersInjector = courseDetailModelMembersInjector;
  }

  @Override
  public CourseDetailModel get() {
    return MembersInjectors.injectMembers(
        courseDetailModelMembersInjector, new CourseDetailModel());
  }

  public static Factory<CourseDetailModel> create(
      MembersInjector<CourseDetailModel> courseDetailModelMembersInjector) {
    return new CourseDetailModel_Factory(courseDetailModelMembersInjector);
  }
}
