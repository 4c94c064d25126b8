/*
 * Builds a new ReportModules on each get() call, pulling the view from the supplied Provider at
 * that moment; whether the view object differs between calls depends on that Provider.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModules_Factory implements Factory<ReportModules> {
  private final Provider<ReportContract.ReportIView> iViewProvider;

  public ReportModules_Factory(Provider<ReportContract.ReportIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ReportModules get() {
    return new ReportModules(iViewProvider.get());
  }

  public static Factory<ReportModules> create(Provider<ReportContract.ReportIView> iViewProvider) {
    return new ReportModules_Factory(iViewProvider);
  }
}
