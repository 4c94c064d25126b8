package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.QAConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class QAModules_Factory implements Factory<QAModules> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<QAConstract.QAIView> qaiViewProvider;

    //一
    public QAModules_Factory(Provider<QAConstract.QAIView> iViewProvider) {
        // Stored under the name qaiViewProvider; the view is read from it on each get(), not here.
        this.qaiViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public QAModules get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new QAModules(qaiViewProvider.get());
    }

    /**
     * Nothing is cached: each get() of the returned factory builds a new QAModules.
     */
    public static Factory<QAModules> create(Provider<QAConstract.QAIView> iViewProvider) {
        return new QAModules_Factory(iViewProvider);
    }
}
