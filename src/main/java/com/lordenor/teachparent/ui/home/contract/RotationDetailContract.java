/*
 * Declares empty view and model interfaces for rotation detail, adding nothing to IView and
 * IModel.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

public interface RotationDetailContract {

    interface RotationDetailIView extends IView {

    }

    interface  RotationDetailIModel extends IModel{

    }
}
