/*
 * Supplies the evaluation-list screen's view and model for injection. The view handed to the
 * constructor is stored and returned unchanged by providerIView on every call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;
import com.lordenor.teachparent.ui.home.model.EvaluationListModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class EvaluationListModules {

    /**
     * 当前module类中绑定View的对象
     */
    private EvaluationListConstract.EvaluationListIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public EvaluationListModules(EvaluationListConstract.EvaluationListIView iView) {
        this.iView = iView;
    }

    @Provides
    public EvaluationListConstract.EvaluationListIView providerIView() {
        return iView;
    }

    @Provides
    public EvaluationListConstract.EvaluationListIModel providerIModel() {
        // A new EvaluationListModel is built each time this is called, so callers of this method
        // never share one model or its state.
        return new EvaluationListModel();
    }
}
