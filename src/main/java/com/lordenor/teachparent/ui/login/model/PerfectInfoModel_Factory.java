/*
 * Supplies PerfectInfoModel instances for dependency injection. Each get constructs a new model
 * and then applies the stored members injector, so callers never share an instance.
 */
package com.lordenor.teachparent.ui.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PerfectInfoModel_Factory implements Factory<PerfectInfoModel> {
  /**
   * Injector applied to every model this factory creates.
   */
  private final MembersInjector<PerfectInfoModel> perfectInfoModelMembersInjector;

  public PerfectInfoModel_Factory(
      MembersInjector<PerfectInfoModel> perfectInfoModelMembersInjector) {
    this.perfectInfoModelMembersInjector = perfectInfoModelMembersInjector;
  }

  @Override
  public PerfectInfoModel get() {
    // Construction happens before member injection.
    return MembersInjectors.injectMembers(perfectInfoModelMembersInjector, new PerfectInfoModel());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<PerfectInfoModel> create(
      MembersInjector<PerfectInfoModel> perfectInfoModelMembersInjector) {
    return new PerfectInfoModel_Factory(perfectInfoModelMembersInjector);
  }
}
