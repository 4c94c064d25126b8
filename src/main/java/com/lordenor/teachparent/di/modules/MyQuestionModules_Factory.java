/*
 * Creates MyQuestionModules objects for the graph from a stored view provider; the provider is not
 * consulted until get(), which asks it for a view and wraps that view in a brand-new module each
 * time.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class MyQuestionModules_Factory implements Factory<MyQuestionModules> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<MyQuestionContract.MyQuestionIView> iViewProvider;

    //一
    public MyQuestionModules_Factory(Provider<MyQuestionContract.MyQuestionIView> iViewProvider) {
        this.iViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public MyQuestionModules get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new MyQuestionModules(iViewProvider.get());
    }

    /**
     * Static shortcut for the constructor; each call returns a separate factory.
     */
    public static Factory<MyQuestionModules> create(Provider<MyQuestionContract.MyQuestionIView> iViewProvider) {
        return new MyQuestionModules_Factory(iViewProvider);
    }
}
