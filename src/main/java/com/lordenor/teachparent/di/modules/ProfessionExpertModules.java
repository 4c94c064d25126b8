/*
 * Dagger module for the profession expert screen: it keeps the view supplied to its constructor
 * and returns it from providerIView(), while providerIModel() builds a new ProfessionExpertModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;
import com.lordenor.teachparent.ui.qa.model.ProfessionExpertModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ProfessionExpertModules {
    //创建IView  IModel

    private ProfessionExpertContract.ProfessionExpertIView iView;

    //第一步: 建立构造函数
    @Inject
    public ProfessionExpertModules(ProfessionExpertContract.ProfessionExpertIView iView) {
        this.iView = iView;
    }

    //第二步: 依赖注入

    @Provides
    public ProfessionExpertContract.ProfessionExpertIView providerIView(){
        return iView;
    }

    @Provides
    public ProfessionExpertContract.ProfessionExpertIModel providerIModel(){
        // A fresh model per call, so two injections receive two different objects.
        return new ProfessionExpertModel();
    }
}
