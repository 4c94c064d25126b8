/*
 * Supplies the rotation detail model to Dagger through the module held since construction. Every
 * get() calls providerIModel(), which builds a new RotationDetailModel, and
 * Preconditions.checkNotNull turns a null return into a NullPointerException carrying the shown
 * message.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RotationDetailModules_ProviderIModelFactory implements Factory<RotationDetailContract.RotationDetailIModel> {
  private final RotationDetailModules module;

  public RotationDetailModules_ProviderIModelFactory(RotationDetailModules module) {
    this.module = module;
  }

  @Override
  public RotationDetailContract.RotationDetailIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RotationDetailContract.RotationDetailIModel> create(
      RotationDetailModules module) {
    return new RotationDetailModules_ProviderIModelFactory(module);
  }
}
