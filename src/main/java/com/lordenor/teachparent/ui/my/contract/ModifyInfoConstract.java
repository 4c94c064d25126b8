/*
 * Declares the contract for editing user details. The model offers Observables to load grades,
 * read the stored details, update them from a UserInfoBody, and upload a file as a multipart part.
 * The view has a matching success and error callback for each of these four.
 */
package com.lordenor.teachparent.ui.my.contract;

import android.content.Context;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface ModifyInfoConstract {

    interface ModifyInfoIView extends IView {
        void getGradeSuccess(GradeEntity gradeEntity);

        void getGradeError(String msg);

        void updateUserDetailSuccess(StringBaseResult stringBaseResult);

        void updateUserDetailError(String msg);

        void getUserDetailSuccess(UserInfoEntity userInfoEntity);

        void getUserDetailError(String msg);

        void uploadFileSuccess(ObjectBaseResult objectBaseResult);

        void uploadFileError(String msg);
    }

    interface ModifyInfoIModel extends IModel {
        Observable<GradeEntity> getGrade();

        Observable<StringBaseResult> updateUserDetail(UserInfoBody userInfoBody);

        Observable<UserInfoEntity> getUserDetail();

        Observable<ObjectBaseResult> uploadFile(MultipartBody.Part file);

        /**
         * Unlike the other model methods, this returns nothing and needs a Context: its outcome
         * arrives asynchronously through the supplied OssService.AsyncPutImageCallback rather than
         * through an Observable.
         */
        void uploadFileOSS(Context context, UploadFileBean uploadFileBean, OssService.AsyncPutImageCallback callback);
    }
}
