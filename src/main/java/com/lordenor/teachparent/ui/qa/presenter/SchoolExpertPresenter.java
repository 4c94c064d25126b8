/*
 * Presenter for a school expert screen that adds no behavior of its own; it only hands the
 * injected view and model to BasePresenter.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;

import javax.inject.Inject;

public class SchoolExpertPresenter extends BasePresenter<SchoolExpertContract.SchoolExpertIView, SchoolExpertContract.SchoolExpertIModel> {

    @Inject
    public SchoolExpertPresenter(SchoolExpertContract.SchoolExpertIView baseView, SchoolExpertContract.SchoolExpertIModel baseModel) {
        super(baseView, baseModel);
    }
}
