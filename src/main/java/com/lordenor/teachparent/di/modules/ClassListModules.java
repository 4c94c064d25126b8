/*
 * Supplies the class-list screen's view and model for injection. providerIView returns the view
 * stored by the constructor, unchanged on every call, while providerIModel creates a new
 * ClassListModel each time it is called, so models from this method are never shared.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ClassListConstract;
import com.lordenor.teachparent.ui.home.model.ClassListModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class ClassListModules {

    /**
     * 当前module类中绑定View的对象
     */
    private ClassListConstract.ClassListIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public ClassListModules(ClassListConstract.ClassListIView iView) {
        this.iView = iView;
    }

    @Provides
    public ClassListConstract.ClassListIView providerIView() {
        return iView;
    }

    @Provides
    public ClassListConstract.ClassListIModel providerIModel() {
        return new ClassListModel();
    }
}
