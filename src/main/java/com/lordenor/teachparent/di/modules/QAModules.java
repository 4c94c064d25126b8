/*
 * Dagger module for the Q&A screen that returns the view passed to its constructor from
 * providerIView() and builds a new QAModel on each providerIModel() call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.QAConstract;
import com.lordenor.teachparent.ui.qa.model.QAModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class QAModules {
    //创建IView  IModel

    private QAConstract.QAIView iView;

    //第一步: 建立构造函数
    @Inject
    public QAModules(QAConstract.QAIView iView) {
        this.iView = iView;
    }

    //第二步: 依赖注入


    @Provides
    public QAConstract.QAIView providerIView(){
        return iView;
    }

    @Provides
    public QAConstract.QAIModel providerIModel(){
        return new QAModel();
    }
}
