/*
 * Produces ArticleFragModules on request. get takes a view from the stored provider and passes it
 * to a new module, so each call yields an independent module.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleFragModules_Factory implements Factory<ArticleFragModules> {
  private final Provider<ArticleFragContract.ArticleFragIView> iViewProvider;

  public ArticleFragModules_Factory(
      Provider<ArticleFragContract.ArticleFragIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ArticleFragModules get() {
    // The view is resolved now, not at factory creation, so each module reflects the provider's
    // value at this call.
    return new ArticleFragModules(iViewProvider.get());
  }

  public static Factory<ArticleFragModules> create(
      Provider<ArticleFragContract.ArticleFragIView> iViewProvider) {
    return new ArticleFragModules_Factory(iViewProvider);
  }
}
