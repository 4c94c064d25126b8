/*
 * Exposes the change-phone model through the Factory interface. get() calls the wrapped module's
 * providerIModel each time and passes the result through Preconditions.checkNotNull, which throws
 * NullPointerException carrying the quoted message if the result is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModules_ProviderIModelFactory
    implements Factory<ChangePhoneConstract.ChangePhoneIModel> {
  private final ChangePhoneModules module;

  public ChangePhoneModules_ProviderIModelFactory(ChangePhoneModules module) {
    this.module = module;
  }

  @Override
  public ChangePhoneConstract.ChangePhoneIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePhoneConstract.ChangePhoneIModel> create(
      ChangePhoneModules module) {
    return new ChangePhoneModules_ProviderIModelFactory(module);
  }
}
