/*
 * MVP contract for filing a report. The model loads the report categories, uploads evidence files
 * either to OSS through a callback or as a multipart part, and submits the report as a ReportBody.
 * The view receives each result through a Success/Error pair and provides the file to upload
 * through uploadFile().
 */
package com.lordenor.teachparent.ui.qa.contract;

import android.content.Context;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.ui.qa.entity.ReportBody;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeEntity;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface ReportContract {
    interface ReportIModel extends IModel {

        void uploadFileOSS(Context context, UploadFileBean fileBean, OssService.AsyncPutImageCallback callback);

        Observable<ObjectBaseResult> uploadFile(MultipartBody.Part part);

        Observable<ReportTypeEntity> getTipOffType();

        Observable<ObjectBaseResult> addTipOff(ReportBody reportBody);
    }

    interface ReportIView extends IView {
        /**
         * Unlike the other view methods, this one returns a value, an UploadFileBean, instead of
         * receiving a result.
         */
        UploadFileBean uploadFile();

        void uploadFileSuccess(ObjectBaseResult objectBaseResult);

        void uploadFileError(String message);

        void getTipOffTypeSuccess(ReportTypeEntity entity);

        void getTipOffTypeError(String message);

        void addTipOffSuccess(ObjectBaseResult objectBaseResult);

        void addTipOffError(String message);
    }
}
