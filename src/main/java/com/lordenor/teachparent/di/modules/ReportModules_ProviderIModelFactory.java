/*
 * Exposes the report model to Dagger by delegating get() to the stored ReportModules; since
 * providerIModel() creates a ReportModel per call, each get() returns a fresh instance, and a null
 * result would raise a NullPointerException.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModules_ProviderIModelFactory implements Factory<ReportContract.ReportIModel> {
  private final ReportModules module;

  public ReportModules_ProviderIModelFactory(ReportModules module) {
    this.module = module;
  }

  @Override
  public ReportContract.ReportIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportContract.ReportIModel> create(ReportModules module) {
    return new ReportModules_ProviderIModelFactory(module);
  }
}
