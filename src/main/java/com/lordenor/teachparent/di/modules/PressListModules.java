/*
 * Dagger module for the press list screen: the constructor stores the view, providerIView()
 * returns that stored view, and providerIModel() creates a new PressListModel on each call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressListConstract;
import com.lordenor.teachparent.ui.home.model.PressListModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class PressListModules {
    //创建IView  IModel

    private PressListConstract.PressListIView iView;

    //第一步: 建立构造函数
    @Inject
    public PressListModules(PressListConstract.PressListIView iView) {
        // iView is set only here, so providerIView() returns this argument.
        this.iView = iView;
    }

    //第二步: 依赖注入


    @Provides
    public PressListConstract.PressListIView providerIView(){
        return iView;
    }

    @Provides
    public PressListConstract.PressListIModel providerIModel(){
        return new PressListModel();
    }
}
