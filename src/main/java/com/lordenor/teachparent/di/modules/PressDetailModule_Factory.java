/*
 * Builds PressDetailModule objects on demand: the stored provider is asked for a view only when
 * get() runs, and every get() returns a new module wrapping whatever view the provider returns at
 * that moment.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class PressDetailModule_Factory implements Factory<PressDetailModule> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<PressDetailContract.PressDetailIView> iViewProvider;

    //一
    public PressDetailModule_Factory(Provider<PressDetailContract.PressDetailIView> iViewProvider) {
        this.iViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public PressDetailModule get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new PressDetailModule(iViewProvider.get());
    }

    /**
     * Static alternative to the constructor; returns a new factory per call.
     */
    public static Factory<PressDetailModule> create(Provider<PressDetailContract.PressDetailIView> iViewProvider) {
        return new PressDetailModule_Factory(iViewProvider);
    }
}
