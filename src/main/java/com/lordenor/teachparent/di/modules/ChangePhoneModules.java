/*
 * Supplies the change-phone screen's view and model for injection. The view passed to the
 * constructor is stored and returned unchanged by providerIView.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;
import com.lordenor.teachparent.ui.my.model.ChangePhoneModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class ChangePhoneModules {

    /**
     * 当前module类中绑定View的对象
     */
    private ChangePhoneConstract.ChangePhoneIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public ChangePhoneModules(ChangePhoneConstract.ChangePhoneIView iView) {
        this.iView = iView;
    }

    @Provides
    public ChangePhoneConstract.ChangePhoneIView providerIView() {
        return iView;
    }

    @Provides
    public ChangePhoneConstract.ChangePhoneIModel providerIModel() {
        // A new ChangePhoneModel is created on every call, so callers of this method never receive
        // a shared model instance.
        return new ChangePhoneModel();
    }
}
