/*
 * Factory delivering LearnProgressIView through LearnProgressModules.providerIView; it forwards
 * each get() to the module held since construction, so all calls return the same view object.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnProgressModules_ProviderIViewFactory
    implements Factory<LearnProgressConstract.LearnProgressIView> {
  private final LearnProgressModules module;

  public LearnProgressModules_ProviderIViewFactory(LearnProgressModules module) {
    this.module = module;
  }

  @Override
  public LearnProgressConstract.LearnProgressIView get() {
    // If that view is null, checkNotNull throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnProgressConstract.LearnProgressIView> create(LearnProgressModules module) {
    return new LearnProgressModules_ProviderIViewFactory(module);
  }
}
