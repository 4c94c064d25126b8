/*
 * Supplies ProfessionExpertModules to the graph: the constructor only keeps the view provider, and
 * get() fetches a view from it and wraps that view in a newly created module, so each call yields
 * a separate module.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class ProfessionExpertModules_Factory implements Factory<ProfessionExpertModules> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<ProfessionExpertContract.ProfessionExpertIView> iViewProvider;

    //一
    public ProfessionExpertModules_Factory(Provider<ProfessionExpertContract.ProfessionExpertIView> iViewProvider) {
        // Nothing is fetched yet; the provider is only queried when get() runs.
        this.iViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public ProfessionExpertModules get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new ProfessionExpertModules(iViewProvider.get());
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<ProfessionExpertModules> create(Provider<ProfessionExpertContract.ProfessionExpertIView> iViewProvider) {
        return new ProfessionExpertModules_Factory(iViewProvider);
    }
}
