/*
 * Makes the class-list model available through the Factory interface. Each get() calls the wrapped
 * module's providerIModel and passes the result through Preconditions.checkNotNull, which throws
 * NullPointerException with the message shown if the result is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ClassListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassListModules_ProviderIModelFactory
    implements Factory<ClassListConstract.ClassListIModel> {
  private final ClassListModules module;

  public ClassListModules_ProviderIModelFactory(ClassListModules module) {
    this.module = module;
  }

  @Override
  public ClassListConstract.ClassListIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassListConstract.ClassListIModel> create(ClassListModules module) {
    return new ClassListModules_ProviderIModelFactory(module);
  }
}
