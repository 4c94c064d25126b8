/*
 * Dagger module for the bulletin-detail screen. It returns the view supplied at construction and a
 * new BulletinDetailModel on each request, giving dependents both halves of the bulletin contract.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;
import com.lordenor.teachparent.ui.home.model.BulletinDetailModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class BulletinDetailModules {

    /**
     * Set only by the constructor; providerIView returns this same instance every time.
     */
    private BulletinDetailContract.BulletinDetailIView iView;

    @Inject
    public BulletinDetailModules(BulletinDetailContract.BulletinDetailIView iView) {
        this.iView =iView;
    }

    @Provides
    public BulletinDetailContract.BulletinDetailIView providerIView(){
        return iView;
    }

    @Provides
    public BulletinDetailContract.BulletinDetailIModel providerIModel(){
        // Nothing is cached, so every call yields a separate model.
        return new BulletinDetailModel();
    }
}
