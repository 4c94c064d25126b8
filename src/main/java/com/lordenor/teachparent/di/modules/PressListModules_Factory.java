/*
 * Makes PressListModules for the graph from a stored view provider; get() pulls one view from the
 * provider per call and wraps it in a new module, so no module instance is reused.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class PressListModules_Factory implements Factory<PressListModules> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<PressListConstract.PressListIView> iViewProvider;

    //一
    public PressListModules_Factory(Provider<PressListConstract.PressListIView> iViewProvider) {
        this.iViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public PressListModules get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new PressListModules(iViewProvider.get());
    }

    /**
     * Same as calling the constructor; each call returns an independent factory.
     */
    public static Factory<PressListModules> create(Provider<PressListConstract.PressListIView> iViewProvider) {
        return new PressListModules_Factory(iViewProvider);
    }
}
