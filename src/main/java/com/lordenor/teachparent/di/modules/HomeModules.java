/*
 * Dagger module for HomeContract that returns its stored HomeIView and builds a new HomeModel each
 * time the model binding is requested.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeContract;
import com.lordenor.teachparent.ui.home.model.HomeModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class HomeModules {
    private HomeContract.HomeIView iView;

    @Inject
    public HomeModules(HomeContract.HomeIView iView) {
        this.iView = iView;
    }

    @Provides
    public HomeContract.HomeIView providerIView(){
        return iView;
    }

    @Provides
    public HomeContract.HomeIModel providerIModel(){
        return new HomeModel();
    }

}
