/*
 * Wraps the providerIModel method of a FindCommunityModules instance as a Dagger Factory, so get()
 * hands out the find community model.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindCommunityModules_ProviderIModelFactory implements Factory<FindCommunityContract.FindCommunityIModel> {
  private final FindCommunityModules module;

  public FindCommunityModules_ProviderIModelFactory(FindCommunityModules module) {
    this.module = module;
  }

  @Override
  public FindCommunityContract.FindCommunityIModel get() {
    // Each call goes back to the module, which builds a new FindCommunityModel; a null result
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindCommunityContract.FindCommunityIModel> create(
      FindCommunityModules module) {
    return new FindCommunityModules_ProviderIModelFactory(module);
  }
}
