/*
 * Gives Dagger the school expert model by delegating every get() to the module stored at
 * construction; because the module builds a new SchoolExpertModel per call, no instance is shared
 * between calls, and a null return throws a NullPointerException.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolExpertModules_ProviderIModelFactory implements Factory<SchoolExpertContract.SchoolExpertIModel> {
  private final SchoolExpertModules module;

  public SchoolExpertModules_ProviderIModelFactory(SchoolExpertModules module) {
    this.module = module;
  }

  @Override
  public SchoolExpertContract.SchoolExpertIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolExpertContract.SchoolExpertIModel> create(SchoolExpertModules module) {
    return new SchoolExpertModules_ProviderIModelFactory(module);
  }
}
