/*
 * Presenter that binds a CommunityExpertIView to a CommunityExpertIModel through BasePresenter; it
 * defines no requests of its own and only carries the injected pair.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;

import javax.inject.Inject;

public class CommunityExpertPresenter extends BasePresenter<CommunityExpertContract.CommunityExpertIView, CommunityExpertContract.CommunityExpertIModel> {

    @Inject
    public CommunityExpertPresenter(CommunityExpertContract.CommunityExpertIView baseView, CommunityExpertContract.CommunityExpertIModel baseModel) {
        super(baseView, baseModel);
    }
}
