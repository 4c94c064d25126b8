package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.MyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这个类在我们写@Inject构造函数的时候, dagger帮我们自动创建 (或 gradle帮我们创建)
 *
 * 不用我们自己写的
 */
public final class MyModules_Factory implements Factory<MyModules> {

    //二 我们自己有一个构造函数(有部分参数),  为了保证参数从哪儿来, dagger帮助我们new Provider
    private final Provider<MyContract.MyIView> iViewProvider;

    //一
    public MyModules_Factory(Provider<MyContract.MyIView> iViewProvider) {
        // The provider is kept rather than its value, so each get() fetches the view again and
        // builds a new MyModules around it.
        this.iViewProvider = iViewProvider;
    }

    //三 就是一个实例化
    @Override
    public MyModules get() {

        //这个的参数不是自己创建新的, 是从Provider那里拿的, 就是modules类的 providerIView方法
        return new MyModules(iViewProvider.get());
    }

    /**
     * No instance is cached; each create returns a separate factory.
     */
    public static Factory<MyModules> create(Provider<MyContract.MyIView> iViewProvider) {
        return new MyModules_Factory(iViewProvider);
    }
}
