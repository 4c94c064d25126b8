/*
 * Pairs view and model interfaces for a paged course list narrowed by tag id. The model's three
 * ints are, in order, limit, offset and tagId, and because all three are int, swapping them at a
 * call site still compiles.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ClassListEntity;

import io.reactivex.Observable;

public interface ClassListConstract {

    interface ClassListIView extends IView {

        // 获取课程列表，通过标签id
        void getCourseByPageAndTagIdSuccess(ClassListEntity data);
        void getCourseByPageAndTagIdError(String msg);

    }

    interface  ClassListIModel extends IModel{

        // 获取课程列表，通过标签id
        Observable<ClassListEntity> getCourseByPageAndTagId(int limit, int offset, int tagId);

    }
}
