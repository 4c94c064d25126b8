/*
 * Serves the evaluation detail contract: it loads an evaluation and a saved answer by id, uploads
 * a file either as a multipart part through the Api service or through an OssService, and saves a
 * guardian answer body. Every Api request sends the token from SPUtils first, while the OSS path
 * returns nothing and reports only through the callback the caller supplies.
 */
package com.lordenor.teachparent.ui.home.model;

import android.content.Context;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;
import com.lordenor.teachparent.ui.home.entity.EvaluationBody;
import com.lordenor.teachparent.ui.home.entity.EvaluationDetailEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationEntity;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class EvaluationDetailModel extends BaseModel implements EvaluationDetailConstract.EvaluationDetailIModel{
    @Inject
    public EvaluationDetailModel(){}
    @Override
    public Observable<EvaluationEntity> getEvaluationById(int id) {
        return MResponseManager.obtainRetrofit(Api.class).getEvaluationById(SPUtils.getSPUtils().getToken(),id);
    }

    @Override
    public Observable<ObjectBaseResult> uploadFile(MultipartBody.Part file) {
        return MResponseManager.obtainRetrofit(Api.class).uploadFile(SPUtils.getSPUtils().getToken(), file);
    }

    @Override
    public void uploadFileOSS(Context context, UploadFileBean bean, OssService.AsyncPutImageCallback callback){
        // A new OssService is built from the given context on each call, so a callback set for one
        // upload does not carry over to the next.
        OssService ossService = new OssService(context);
        ossService.setPutImageCallback(callback);

        // The callback is set before the upload starts so the asynchronous put has somewhere to
        // report; bean and its file must be non-null, since both are dereferenced here to get the
        // name, path and MIME type.
        ossService.asyncPutImage(bean.getReFileName(), bean.getFile().getPath(),bean.getMimeType());

    }
    @Override
    public Observable<ObjectBaseResult> saveGuardianAnswer(EvaluationBody body) {
        return MResponseManager.obtainRetrofit(Api.class).saveGuardianAnswer(SPUtils.getSPUtils().getToken(),body);
    }

    @Override
    public Observable<EvaluationDetailEntity> getAnswerByEvaluationId(int id) {
        return MResponseManager.obtainRetrofit(Api.class).getAnswerByEvaluationId(SPUtils.getSPUtils().getToken(),id);
    }
}
