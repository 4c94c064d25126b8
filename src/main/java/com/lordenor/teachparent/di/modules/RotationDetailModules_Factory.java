/*
 * Creates a new RotationDetailModules on every get() call, reading the view from the injected
 * Provider each time; the static create() method only wraps the Provider in this factory and reads
 * nothing until get() is called.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RotationDetailModules_Factory implements Factory<RotationDetailModules> {
  private final Provider<RotationDetailContract.RotationDetailIView> iViewProvider;

  public RotationDetailModules_Factory(
      Provider<RotationDetailContract.RotationDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public RotationDetailModules get() {
    return new RotationDetailModules(iViewProvider.get());
  }

  public static Factory<RotationDetailModules> create(
      Provider<RotationDetailContract.RotationDetailIView> iViewProvider) {
    return new RotationDetailModules_Factory(iViewProvider);
  }
}
