/*
 * Dagger module for HomeFragContract, supplying the HomeFragIView it received at construction and
 * a new HomeFragModel for each request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeFragContract;
import com.lordenor.teachparent.ui.home.model.HomeFragModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class HomeFragModules {

    private HomeFragContract.HomeFragIView iView;

    @Inject
    public HomeFragModules(HomeFragContract.HomeFragIView iView) {
        this.iView = iView;
    }

    @Provides
    public HomeFragContract.HomeFragIView providerIView() {
        return iView;
    }

    /**
     * No caching: two injections of HomeFragIModel get two distinct models.
     */
    @Provides
    public HomeFragContract.HomeFragIModel providerIModel() {
        return new HomeFragModel();
    }
}
