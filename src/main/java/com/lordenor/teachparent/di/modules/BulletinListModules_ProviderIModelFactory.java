/*
 * Lets the bulletin-list model be requested through the Factory interface. Each get() delegates to
 * the wrapped module's providerIModel and passes the result through Preconditions.checkNotNull,
 * which throws NullPointerException with the given message if the module returned null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinListModules_ProviderIModelFactory
    implements Factory<BulletinListConstract.BulletinListIModel> {
  private final BulletinListModules module;

  public BulletinListModules_ProviderIModelFactory(BulletinListModules module) {
    this.module = module;
  }

  @Override
  public BulletinListConstract.BulletinListIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BulletinListConstract.BulletinListIModel> create(
      BulletinListModules module) {
    return new BulletinListModules_ProviderIModelFactory(module);
  }
}
