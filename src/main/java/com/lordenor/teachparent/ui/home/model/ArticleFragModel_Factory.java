/*
 * Dagger Factory for ArticleFragModel: the static create method wraps a members injector, and each
 * get call makes a new ArticleFragModel, passes it through that injector and returns it, giving
 * callers a separate instance every time.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArticleFragModel_Factory implements Factory<ArticleFragModel> {
  private final MembersInjector<ArticleFragModel> articleFragModelMembersInjector;

  public ArticleFragModel_Factory(
      MembersInjector<ArticleFragModel> articleFragModelMembersInjector) {
    this.articleFragModelMembersInjector = articleFragModelMembersInjector;
  }

  @Override
  public ArticleFragModel get() {
    return MembersInjectors.injectMembers(articleFragModelMembersInjector, new ArticleFragModel());
  }

  public static Factory<ArticleFragModel> create(
      MembersInjector<ArticleFragModel> articleFragModelMembersInjector) {
    return new ArticleFragModel_Factory(articleFragModelMembersInjector);
  }
}
