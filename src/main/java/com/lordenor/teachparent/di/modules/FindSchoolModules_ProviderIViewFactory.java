/*
 * Factory binding FindSchoolIView to FindSchoolModules.providerIView, returning on each get() the
 * same view object that the held module was constructed with.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSchoolModules_ProviderIViewFactory
    implements Factory<FindSchoolContract.FindSchoolIView> {
  private final FindSchoolModules module;

  public FindSchoolModules_ProviderIViewFactory(FindSchoolModules module) {
    this.module = module;
  }

  @Override
  public FindSchoolContract.FindSchoolIView get() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below, rather than handing null to the consumer.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSchoolContract.FindSchoolIView> create(FindSchoolModules module) {
    return new FindSchoolModules_ProviderIViewFactory(module);
  }
}
