package com.lordenor.teachparent.ui.login.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.login.entity.AreaEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolEntity;
import com.lordenor.teachparent.ui.login.entity.SearchSchoolBody;

import io.reactivex.Observable;

/**
 * Province and child levels both return AreaEntity, so the same callbacks serve every level below
 * the province. Each deeper level is another getChildren call with the selected parent's id.
 * searchSchool results come back as SchoolEntity. Every request has one success and one error
 * callback, and the error callback receives only a message.
 */
public interface FindSchoolContract {

    /**
     * View层
     * 继承IView
     */
    interface FindSchoolIView extends IView {

        /**
         * 获取省份成功
         *
         * @param entity AreaEntity
         */
        void getProvinceSuccess(AreaEntity entity);

        /**
         * 获取省份失败
         *
         * @param msg String
         */
        void getProvinceError(String msg);

        /**
         * 获取下级列表成功
         *
         * @param entity AreaEntity
         */
        void getChildrenSuccess(AreaEntity entity);

        /**
         * 获取下级列表失败
         *
         * @param msg String
         */
        void getChildrenError(String msg);

        /**
         * 获取学校列表成功
         *
         * @param entity SchoolEntity
         */
        void searchSchoolSuccess(SchoolEntity entity);

        /**
         * 获取学校列表失败
         *
         * @param msg String
         */
        void searchSchoolError(String msg);


    }

    /**
     * Model层
     * 继承IModel
     */
    interface FindSchoolIModel extends IModel {

        /**
         * 获取省份
         *
         * @return Observable<AreaEntity>
         */
        Observable<AreaEntity> getProvince();

        /**
         * 获取下级列表
         *
         * @param id parentId
         * @return Observable<AreaEntity>
         */
        Observable<AreaEntity> getChildren(int id);

        /**
         * 搜索学校
         *
         * @param body SearchSchoolBody
         * @param currentPage currentPage
         * @param pageSize pageSize
         * @return Observable<SchoolEntity>
         */
        Observable<SchoolEntity> searchSchool(SearchSchoolBody body, int currentPage, int pageSize);


    }
}
