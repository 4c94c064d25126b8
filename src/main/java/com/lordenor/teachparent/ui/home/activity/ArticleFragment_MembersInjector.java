package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.ArticleFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into the field declared in BaseFragment, using the provider given at
 * construction.
 */
public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ArticleFragPresenter> presenterProvider;

  public ArticleFragment_MembersInjector(Provider<ArticleFragPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ArticleFragPresenter> presenterProvider) {
    return new ArticleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
