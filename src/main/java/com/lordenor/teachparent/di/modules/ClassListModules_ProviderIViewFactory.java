/*
 * Makes the class-list view available through the Factory interface. get() returns the view stored
 * in the wrapped module, the same object each call. If the module was built with a null view,
 * Preconditions.checkNotNull throws NullPointerException.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ClassListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassListModules_ProviderIViewFactory
    implements Factory<ClassListConstract.ClassListIView> {
  private final ClassListModules module;

  public ClassListModules_ProviderIViewFactory(ClassListModules module) {
    this.module = module;
  }

  @Override
  public ClassListConstract.ClassListIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassListConstract.ClassListIView> create(ClassListModules module) {
    return new ClassListModules_ProviderIViewFactory(module);
  }
}
