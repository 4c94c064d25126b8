/*
 * Declares empty view and model interfaces for the home screen, adding nothing to IView and
 * IModel.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

public interface HomeContract {

    interface HomeIView extends IView {

    }

    interface  HomeIModel extends IModel{

    }
}
