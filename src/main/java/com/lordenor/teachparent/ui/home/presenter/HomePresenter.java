/*
 * Adds no behaviour to BasePresenter; its @Inject constructor lets Dagger supply the contract's
 * view and model and passes both to the superclass.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.HomeContract;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.HomeIView, HomeContract.HomeIModel> {

    @Inject
    public HomePresenter(HomeContract.HomeIView view, HomeContract.HomeIModel model) {
        super(view, model);
    }


}
