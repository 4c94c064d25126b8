/*
 * Builds ReportModel instances. Each get call constructs a new model, passes it through the stored
 * members injector and returns it, with no caching between calls.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportModel_Factory implements Factory<ReportModel> {
  private final MembersInjector<ReportModel> reportModelMembersInjector;

  public ReportModel_Factory(MembersInjector<ReportModel> reportModelMembersInjector) {
    this.reportModelMembersInjector = reportModelMembersInjector;
  }

  @Override
  public ReportModel get() {
    return MembersInjectors.injectMembers(reportModelMembersInjector, new ReportModel());
  }

  /**
   * Static shortcut that wraps the given injector in a new factory.
   */
  public static Factory<ReportModel> create(MembersInjector<ReportModel> reportModelMembersInjector) {
    return new ReportModel_Factory(reportModelMembersInjector);
  }
}
