/*
 * Dagger component built on ArticleFragModules, whose Inject fills the injectable fields of an
 * ArticleFragment.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ArticleFragModules;
import com.lordenor.teachparent.ui.home.activity.ArticleFragment;

import dagger.Component;

@Component(modules = ArticleFragModules.class)
public interface ArticleFragComponent {
   void  Inject(ArticleFragment articleFragment);
}
