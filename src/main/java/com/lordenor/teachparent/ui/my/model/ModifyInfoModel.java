/*
 * Loads and saves the user's profile and fetches the grade list over Retrofit. It uploads files
 * either through the same Api or through OssService. The Retrofit calls each return an Observable.
 * The OSS upload returns nothing and instead reports through the callback it is given.
 */
package com.lordenor.teachparent.ui.my.model;

import android.content.Context;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ModifyInfoModel extends BaseModel implements ModifyInfoConstract.ModifyInfoIModel {
    @Inject
    public ModifyInfoModel() {
    }

    @Override
    public Observable<UserInfoEntity> getUserDetail() {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getUserDetail(SPUtils.getSPUtils().getToken());
    }

    @Override
    public Observable<StringBaseResult> updateUserDetail(UserInfoBody body) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.updateUserDetail(SPUtils.getSPUtils().getToken(),body);
    }

    @Override
    public Observable<GradeEntity> getGrade() {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getGrade(SPUtils.getSPUtils().getToken());
    }

    @Override
    public Observable<ObjectBaseResult> uploadFile(MultipartBody.Part file) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.uploadFile(SPUtils.getSPUtils().getToken(),file);
    }

    @Override
    public void uploadFileOSS(Context context, UploadFileBean uploadFileBean, OssService.AsyncPutImageCallback mAsyncPutImageCallback) {
        OssService mOssService = new OssService(context);
        mOssService.setPutImageCallback(mAsyncPutImageCallback);

        mOssService.asyncPutImage(uploadFileBean.getReFileName(), uploadFileBean.getFile().getPath(),uploadFileBean.getMimeType());
    }
}
