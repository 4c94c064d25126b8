/*
 * Declares the MVP contract for asking or editing a question. The model creates or modifies a
 * question from a QuestionBody, fetches tags, and uploads attachments either to OSS or as a
 * multipart request. The view reports each result through a Success/Error pair and also supplies
 * the file to upload.
 */
package com.lordenor.teachparent.ui.qa.contract;

import android.content.Context;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.qa.entity.QuestionBody;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface AskConstract {
    interface AskIModel extends IModel {
        Observable<ObjectBaseResult> createQuestion(QuestionBody questionBody);

        Observable<ObjectBaseResult> modifyQuestion(QuestionBody questionBody);

        /**
         * Unlike the other model methods, this returns nothing and needs an Android Context; its
         * outcome arrives through OssService.AsyncPutImageCallback rather than an Observable.
         */
        void uploadFileOSS(Context context, UploadFileBean fileBean, OssService.AsyncPutImageCallback callback);

        Observable<ObjectBaseResult> uploadFile(MultipartBody.Part newThreadFile);

        Observable<TabEntity> showTags();
    }

    interface AskIView extends IView {
        void createQuestionSuccess(ObjectBaseResult objectBaseResult);

        void createQuestionError(String message);

        void modifyQuestionSuccess(ObjectBaseResult objectBaseResult);

        void modifyQuestionError(String message);

        UploadFileBean uploadFile();

        void uploadFileSuccess(ObjectBaseResult objectBaseResult);

        void uploadFileError(String message);

        void showTagsSuccess(TabEntity tabEntity);

        void showTagsError(String message);
    }
}
