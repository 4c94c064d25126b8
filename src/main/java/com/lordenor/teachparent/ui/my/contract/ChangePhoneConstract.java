/*
 * Declares the MVP contract for changing a phone number. The model exposes two RxJava Observables:
 * one requests a verification code from a CodeBody, and one submits a ChangePhoneBody. The view
 * receives each outcome through its own success or error callback.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.my.entity.ChangePhoneBody;

import io.reactivex.Observable;

public interface ChangePhoneConstract {

    interface ChangePhoneIView extends IView {
        void updateGuardianPhoneSuccess(ObjectBaseResult objectBaseResult);
        void updateGuardianPhoneError(String msg);

        /**
         * Code requests resolve to a plain BaseResult, while the phone update resolves to an
         * ObjectBaseResult.
         */
        void getModifyCodeSuccess(BaseResult baseResult);
        void getModifyCodeError(String msg);
    }

    interface ChangePhoneIModel extends IModel {
        Observable<ObjectBaseResult> updateGuardianPhone(ChangePhoneBody body);

        Observable<BaseResult> getModifyCode(CodeBody codeBody);
    }
}
