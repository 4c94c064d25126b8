/*
 * Dagger module for the My screen that keeps the view handed to its constructor and provides it
 * as-is, while each model request builds a new MyModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.MyContract;
import com.lordenor.teachparent.ui.my.model.MyModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class MyModules {
    //创建IView  IModel

    private MyContract.MyIView iView;

    //第一步: 建立构造函数
    @Inject
    public MyModules( MyContract.MyIView iView ) {
        this.iView = iView;
    }

    //第二步: 依赖注入


    @Provides
    public MyContract.MyIView providerIView(){
        return iView;
    }

    @Provides
    public MyContract.MyIModel providerIModel(){
        return new MyModel();
    }
}
