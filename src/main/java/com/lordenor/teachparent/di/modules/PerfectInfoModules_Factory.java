/*
 * Produces PerfectInfoModules for the graph: the constructor only stores the view provider, and
 * each get() pulls a view from it and builds a new module around that view, so modules are never
 * reused.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class PerfectInfoModules_Factory implements Factory<PerfectInfoModules> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<PerfectInfoContract.PerfectInfoIView> iViewProvider;

    //一
    public PerfectInfoModules_Factory(Provider<PerfectInfoContract.PerfectInfoIView> iViewProvider) {
        this.iViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public PerfectInfoModules get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new PerfectInfoModules(iViewProvider.get());
    }

    /**
     * Equivalent to calling the constructor; every call makes a new factory around the given
     * provider.
     */
    public static Factory<PerfectInfoModules> create(Provider<PerfectInfoContract.PerfectInfoIView> iViewProvider) {
        return new PerfectInfoModules_Factory(iViewProvider);
    }
}
