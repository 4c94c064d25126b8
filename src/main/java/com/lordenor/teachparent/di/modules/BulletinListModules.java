/*
 * Supplies the bulletin-list screen's view and model for injection. The constructor keeps the view
 * it is given, and providerIView hands back that same object on every call. providerIModel builds
 * a fresh BulletinListModel on each call, so no model state is shared between callers of this
 * method.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;
import com.lordenor.teachparent.ui.home.model.BulletinListModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class BulletinListModules {

    /**
     * 当前module类中绑定View的对象
     */
    private BulletinListConstract.BulletinListIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public BulletinListModules(BulletinListConstract.BulletinListIView iView) {
        this.iView = iView;
    }

    @Provides
    public BulletinListConstract.BulletinListIView providerIView() {
        return iView;
    }

    @Provides
    public BulletinListConstract.BulletinListIModel providerIModel() {
        return new BulletinListModel();
    }
}
