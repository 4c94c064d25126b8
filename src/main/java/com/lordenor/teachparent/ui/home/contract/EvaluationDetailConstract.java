/*
 * Defines the view and model for one evaluation questionnaire: loading it, loading its questions,
 * saving a guardian's answers and uploading a file. The model has two upload routes: a multipart
 * request that returns an Observable, and an OSS upload that reports through an OssService
 * callback instead. The view's uploadFile returns an UploadFileBean rather than receiving data,
 * and that is the same type the OSS route takes.
 */
package com.lordenor.teachparent.ui.home.contract;

import android.content.Context;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.ui.home.entity.EvaluationBody;
import com.lordenor.teachparent.ui.home.entity.EvaluationDetailEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationEntity;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface EvaluationDetailConstract {

    interface EvaluationDetailIView extends IView {

        // 根据评测id获取评测详情
        void getEvaluationByIdSuccess(EvaluationEntity data);
        void getEvaluationByIdError(String msg);
        // 上传file
        UploadFileBean uploadFile();
        void uploadFileSuccess(ObjectBaseResult data);
        void uploadFileError(String msg);
        // 保存监护人答案
        void saveGuardianAnswerSuccess(ObjectBaseResult data);
        void saveGuardianAnswerError(String msg);
        // 根据评测id获取问卷详情
        void getAnswerByEvaluationIdSuccess(EvaluationDetailEntity data);
        void getAnswerByEvaluationIdError(String msg);

    }

    interface  EvaluationDetailIModel extends IModel{

        // 根据评测id获取评测详情
        Observable<EvaluationEntity> getEvaluationById(int evaluationId);
        // 上传file
        Observable<ObjectBaseResult> uploadFile(MultipartBody.Part image);
        // 保存监护人答案
        Observable<ObjectBaseResult> saveGuardianAnswer(EvaluationBody evaluationBody);
        // 根据评测id获取问卷详情
        Observable<EvaluationDetailEntity> getAnswerByEvaluationId(int evaluationId);

        /**
         * uploadFileOSS returns void, so its outcome comes only through the AsyncPutImageCallback
         * and not an Observable. It also needs an Android Context as well as the UploadFileBean.
         */
        void uploadFileOSS(Context context, UploadFileBean uploadFileBean, OssService.AsyncPutImageCallback callback); //OOS上传文件

    }
}
