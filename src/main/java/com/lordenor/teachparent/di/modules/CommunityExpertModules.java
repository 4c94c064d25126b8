/*
 * Supplies the community-expert screen's view and model for injection. The constructor stores the
 * view it receives, and providerIView returns exactly that object each time it is called.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;
import com.lordenor.teachparent.ui.qa.model.CommunityExpertModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class CommunityExpertModules {

    /**
     * 当前module类中绑定View的对象
     */
    private CommunityExpertContract.CommunityExpertIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public CommunityExpertModules(CommunityExpertContract.CommunityExpertIView iView) {
        this.iView = iView;
    }

    @Provides
    public CommunityExpertContract.CommunityExpertIView providerIView() {
        return iView;
    }

    @Provides
    public CommunityExpertContract.CommunityExpertIModel providerIModel() {
        // Each call builds a separate CommunityExpertModel, so two callers of this method never
        // share one model or its state.
        return new CommunityExpertModel();
    }
}
