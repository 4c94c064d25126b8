/*
 * Exposes the report view to Dagger by delegating get() to the stored ReportModules, which returns
 * the view it was built with, so repeated calls give the same object; a null view fails here with
 * a NullPointerException.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModules_ProviderIViewFactory implements Factory<ReportContract.ReportIView> {
  private final ReportModules module;

  public ReportModules_ProviderIViewFactory(ReportModules module) {
    this.module = module;
  }

  @Override
  public ReportContract.ReportIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportContract.ReportIView> create(ReportModules module) {
    return new ReportModules_ProviderIViewFactory(module);
  }
}
