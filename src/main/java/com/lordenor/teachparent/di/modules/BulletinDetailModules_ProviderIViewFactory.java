/*
 * Adapts providerIView to the Factory interface. Every get returns the view the module was
 * constructed with, so all consumers resolved through one module share the same view.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinDetailModules_ProviderIViewFactory
    implements Factory<BulletinDetailContract.BulletinDetailIView> {
  private final BulletinDetailModules module;

  public BulletinDetailModules_ProviderIViewFactory(BulletinDetailModules module) {
    this.module = module;
  }

  @Override
  public BulletinDetailContract.BulletinDetailIView get() {
    // A module holding a null view makes this throw NullPointerException, so dependents never
    // receive null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BulletinDetailContract.BulletinDetailIView> create(
      BulletinDetailModules module) {
    return new BulletinDetailModules_ProviderIViewFactory(module);
  }
}
