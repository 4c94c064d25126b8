/*
 * Supplies the rotation detail view to Dagger by calling providerIView() on the module held since
 * construction. The module returns the view it stored, so this factory yields that one object on
 * every call, and a null view raises a NullPointerException.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RotationDetailModules_ProviderIViewFactory implements Factory<RotationDetailContract.RotationDetailIView> {
  private final RotationDetailModules module;

  public RotationDetailModules_ProviderIViewFactory(RotationDetailModules module) {
    this.module = module;
  }

  @Override
  public RotationDetailContract.RotationDetailIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RotationDetailContract.RotationDetailIView> create(
      RotationDetailModules module) {
    return new RotationDetailModules_ProviderIViewFactory(module);
  }
}
