/*
 * Dagger module for the my-question screen: the view passed to the constructor is returned
 * unchanged by providerIView(), and providerIModel() supplies the model.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;
import com.lordenor.teachparent.ui.qa.model.MyQuestionModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class MyQuestionModules {
    //创建IView  IModel

    private MyQuestionContract.MyQuestionIView iView;

    //第一步: 建立构造函数
    @Inject
    public MyQuestionModules(MyQuestionContract.MyQuestionIView iView) {
        this.iView = iView;
    }

    //第二步: 依赖注入

    @Provides
    public MyQuestionContract.MyQuestionIView providerIView(){
        return iView;
    }

    @Provides
    public MyQuestionContract.MyQuestionIModel providerIModel(){
        // Builds a new MyQuestionModel per call, so callers never share one.
        return new MyQuestionModel();
    }
}
