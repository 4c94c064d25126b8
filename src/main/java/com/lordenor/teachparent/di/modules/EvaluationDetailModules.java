/*
 * Supplies the evaluation-detail screen's view and model for injection. The constructor keeps the
 * given view, and providerIView returns that same object on every call. providerIModel creates a
 * fresh EvaluationDetailModel each time, so no model instance is shared through this method.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;
import com.lordenor.teachparent.ui.home.model.EvaluationDetailModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class EvaluationDetailModules {

    /**
     * 当前module类中绑定View的对象
     */
    private EvaluationDetailConstract.EvaluationDetailIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public EvaluationDetailModules(EvaluationDetailConstract.EvaluationDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public EvaluationDetailConstract.EvaluationDetailIView providerIView() {
        return iView;
    }

    @Provides
    public EvaluationDetailConstract.EvaluationDetailIModel providerIModel() {
        return new EvaluationDetailModel();
    }
}
