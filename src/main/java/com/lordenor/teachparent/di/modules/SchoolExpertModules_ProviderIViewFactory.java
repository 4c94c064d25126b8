/*
 * Gives Dagger the school expert view by delegating every get() to the module stored at
 * construction, which returns the view it was created with; Preconditions.checkNotNull rejects a
 * null view with a NullPointerException and the shown message.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolExpertModules_ProviderIViewFactory implements Factory<SchoolExpertContract.SchoolExpertIView> {
  private final SchoolExpertModules module;

  public SchoolExpertModules_ProviderIViewFactory(SchoolExpertModules module) {
    this.module = module;
  }

  @Override
  public SchoolExpertContract.SchoolExpertIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolExpertContract.SchoolExpertIView> create(SchoolExpertModules module) {
    return new SchoolExpertModules_ProviderIViewFactory(module);
  }
}
