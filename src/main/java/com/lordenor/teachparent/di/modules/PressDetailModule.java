/*
 * Dagger module for the press detail screen, holding the view it was constructed with and
 * providing it unchanged, while every model request gets a freshly built PressDetailModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressDetailContract;
import com.lordenor.teachparent.ui.home.model.PressDetailModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class PressDetailModule {
    //创建IView  IModel

    private PressDetailContract.PressDetailIView iView;

    //第一步: 建立构造函数
    @Inject
    public PressDetailModule(PressDetailContract.PressDetailIView iView) {
        this.iView = iView;
    }

    //第二步: 依赖注入


    @Provides
    public PressDetailContract.PressDetailIView providerIView(){
        return iView;
    }

    @Provides
    public PressDetailContract.PressDetailIModel providerIModel(){
        // No caching: two requests give two separate models.
        return new PressDetailModel();
    }
}
