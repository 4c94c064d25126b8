/*
 * Data layer for the report screen. It loads the report types, uploads evidence either through the
 * Api upload endpoint or through OssService, and submits the report. The Api methods read the
 * token from SPUtils at each call and pass it first. The OSS upload returns nothing and reports
 * its outcome only through the callback passed in.
 */
package com.lordenor.teachparent.ui.qa.model;

import android.content.Context;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.qa.contract.ReportContract;
import com.lordenor.teachparent.ui.qa.entity.ReportBody;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeEntity;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ReportModel extends BaseModel implements ReportContract.ReportIModel {

    @Inject
    public ReportModel() {
    }

    @Override
    public Observable<ReportTypeEntity> getTipOffType() {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).getTipOffType(token);
    }

    /**
     * Same upload request as in AskModel, sending the multipart part with the current token.
     */
    @Override
    public Observable<ObjectBaseResult> uploadFile(MultipartBody.Part file) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).uploadFile(token, file);
    }

    @Override
    public void uploadFileOSS(Context applicationContext, UploadFileBean ossCallback, OssService.AsyncPutImageCallback asyncPutImageCallback) {
        // A new OssService is created on each call, and the callback is set before asyncPutImage
        // starts so the result has somewhere to go.
        OssService ossService = new OssService(applicationContext);
        ossService.setPutImageCallback(asyncPutImageCallback);
        // Uses the target name, local path and MIME type from the UploadFileBean; getFile must be
        // non-null, or getPath throws.
        ossService.asyncPutImage(ossCallback.getReFileName(), ossCallback.getFile().getPath(), ossCallback.getMimeType());
    }

    /**
     * The ReportBody is sent as the caller built it; nothing is added or checked here.
     */
    @Override
    public Observable<ObjectBaseResult> addTipOff(ReportBody reportBody) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).addTipOff(token,reportBody);
    }
}
