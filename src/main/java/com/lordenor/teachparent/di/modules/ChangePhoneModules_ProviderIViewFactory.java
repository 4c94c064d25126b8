/*
 * Exposes the change-phone view through the Factory interface. get() returns the view stored in
 * the wrapped module, the same object each time. A null stored view makes
 * Preconditions.checkNotNull throw NullPointerException instead of returning it.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModules_ProviderIViewFactory
    implements Factory<ChangePhoneConstract.ChangePhoneIView> {
  private final ChangePhoneModules module;

  public ChangePhoneModules_ProviderIViewFactory(ChangePhoneModules module) {
    this.module = module;
  }

  @Override
  public ChangePhoneConstract.ChangePhoneIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePhoneConstract.ChangePhoneIView> create(
      ChangePhoneModules module) {
    return new ChangePhoneModules_ProviderIViewFactory(module);
  }
}
