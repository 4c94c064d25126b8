/*
 * Data layer for asking or editing a question. It creates and modifies questions, loads the
 * available tags, and uploads attachments either through the Api upload endpoint or through
 * OssService. The Api methods read the token from SPUtils on each call and pass it first, except
 * showTags, which sends none. The OSS path returns nothing and reports its outcome only through
 * the callback passed in.
 */
package com.lordenor.teachparent.ui.qa.model;

import android.content.Context;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.qa.contract.AskConstract;
import com.lordenor.teachparent.ui.qa.entity.QuestionBody;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class AskModel extends BaseModel implements AskConstract.AskIModel {

    @Inject
    public AskModel() {

    }

    @Override
    public Observable<ObjectBaseResult> createQuestion(QuestionBody questionBody) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).createQuestion(token,questionBody);
    }

    @Override
    public Observable<ObjectBaseResult> uploadFile(MultipartBody.Part file) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).uploadFile(token, file);
    }

    //oss上传图片
    @Override
    public void uploadFileOSS(Context applicationContext, UploadFileBean ossCallback, OssService.AsyncPutImageCallback asyncPutImageCallback) {
        // A new OssService is built from the given context on every call. The callback is
        // registered before asyncPutImage starts, so the upload has a receiver for its result.
        OssService ossService = new OssService(applicationContext);
        ossService.setPutImageCallback(asyncPutImageCallback);
        // Passes the target name, local file path and MIME type from the UploadFileBean; getFile
        // must not be null, or getPath throws.
        ossService.asyncPutImage(ossCallback.getReFileName(), ossCallback.getFile().getPath(), ossCallback.getMimeType());
    }

    /**
     * Called without a token, unlike the other Api requests in this model.
     */
    @Override
    public Observable<TabEntity> showTags() {

        return MResponseManager.obtainRetrofit(Api.class).showTags();
    }

    /**
     * Sends the same QuestionBody type as createQuestion. For an edit, the body carries the
     * question id set through the six-argument constructor or setId.
     */
    @Override
    public Observable<ObjectBaseResult> modifyQuestion(QuestionBody questionBody) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).modifyQuestion(token,questionBody);
    }

}
