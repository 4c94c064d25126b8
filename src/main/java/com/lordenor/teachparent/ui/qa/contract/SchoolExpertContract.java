/*
 * Empty MVP contract; neither interface declares methods beyond IModel and IView.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

public interface SchoolExpertContract {
    interface SchoolExpertIModel extends IModel {
    }

    interface SchoolExpertIView extends IView {

    }
}
