/*
 * Dagger module for the perfect-info screen: it stores the view given at construction and provides
 * it back, and supplies a newly built PerfectInfoModel for each model request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;
import com.lordenor.teachparent.ui.login.model.PerfectInfoModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class PerfectInfoModules {
    /**
     * Assigned only in the constructor and returned as-is by providerIView().
     */
    private PerfectInfoContract.PerfectInfoIView iView;

    //第一步: 建立构造函数
    @Inject
    public PerfectInfoModules(PerfectInfoContract.PerfectInfoIView iView) {
        this.iView = iView;
    }

    //第二步: 依赖注入

    @Provides
    public PerfectInfoContract.PerfectInfoIView providerIView(){
        return iView;
    }

    @Provides
    public PerfectInfoContract.PerfectInfoIModel providerIModel(){
        return new PerfectInfoModel();
    }
}
