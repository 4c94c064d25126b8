/*
 * Dagger module for the article fragment. It returns the fragment view given at construction and a
 * new ArticleFragModel each time a model is requested.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;
import com.lordenor.teachparent.ui.home.model.ArticleFragModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ArticleFragModules {

    /**
     * Kept from the constructor; providerIView always returns this instance.
     */
    private ArticleFragContract.ArticleFragIView iView;

    @Inject
    public ArticleFragModules(ArticleFragContract.ArticleFragIView iView) {
        this.iView = iView;
    }

    @Provides
    public ArticleFragContract.ArticleFragIView providerIView() {
        return iView;
    }

    @Provides
    public ArticleFragContract.ArticleFragIModel providerIModel() {
        // Creates a separate model object per call.
        return new ArticleFragModel();
    }
}
