/*
 * Defines no requests of its own; its @Inject constructor only hands the view and model to
 * BasePresenter, so all behaviour comes from the superclass.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;

import javax.inject.Inject;

public class RotationDetailPresenter extends BasePresenter<RotationDetailContract.RotationDetailIView, RotationDetailContract.RotationDetailIModel> {

    @Inject
    public RotationDetailPresenter(RotationDetailContract.RotationDetailIView view, RotationDetailContract.RotationDetailIModel model) {
        super(view, model);
    }





}
