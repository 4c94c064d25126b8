package com.lordenor.lib_core.Mvp.Presenter;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

/**
 * Holds the view and the model. After destroy() the view is null, so late answers reach no screen.
 */
public class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V baseView;
    protected M baseModel;

    public BasePresenter(V baseView, M baseModel) {
        this.baseView = baseView;
        this.baseModel = baseModel;
    }

    @Override
    public void destroy() {
        baseView = null;
        baseModel = null;
    }
}
