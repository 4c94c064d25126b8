/*
 * Adapts the module's providerIModel to the Factory interface. A component can get the
 * bulletin-detail model through get(), which calls the module each time and rejects null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinDetailModules_ProviderIModelFactory
    implements Factory<BulletinDetailContract.BulletinDetailIModel> {
  private final BulletinDetailModules module;

  public BulletinDetailModules_ProviderIModelFactory(BulletinDetailModules module) {
    this.module = module;
  }

  @Override
  public BulletinDetailContract.BulletinDetailIModel get() {
    // checkNotNull throws NullPointerException with this message when providerIModel returns null,
    // because the method lacks @Nullable. A non-null model passes through unchanged.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BulletinDetailContract.BulletinDetailIModel> create(
      BulletinDetailModules module) {
    return new BulletinDetailModules_ProviderIModelFactory(module);
  }
}
