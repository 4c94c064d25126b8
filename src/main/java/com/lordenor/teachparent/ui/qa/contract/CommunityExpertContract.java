/*
 * Empty MVP contract: neither interface adds methods beyond the base IModel and IView.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

public interface CommunityExpertContract {
    interface CommunityExpertIModel extends IModel {
    }

    interface CommunityExpertIView extends IView {

    }
}
