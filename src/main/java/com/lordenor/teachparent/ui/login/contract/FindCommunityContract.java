package com.lordenor.teachparent.ui.login.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaEntity;
import com.lordenor.teachparent.ui.login.entity.CommunityEntity;
import com.lordenor.teachparent.ui.login.entity.SearchCommunityBody;

import io.reactivex.Observable;

/**
 * Community-side twin of FindSchoolContract. It uses CommunityAreaEntity for both the province
 * list and child-level lists. Each model call pairs with one success and one error view callback,
 * and the error callback gets only a message. getChildren takes the parent's id, and
 * searchCommunity passes its paging values through.
 */
public interface FindCommunityContract {

    /**
     * View层
     * 继承IView
     */
    interface FindCommunityIView extends IView {

        /**
         * 获取省份成功
         *
         * @param entity CommunityAreaEntity
         */
        void getProvinceSuccess(CommunityAreaEntity entity);

        /**
         * 获取省份失败
         *
         * @param msg String
         */
        void getProvinceError(String msg);

        /**
         * 获取下级列表成功
         *
         * @param entity CommunityAreaEntity
         */
        void getChildrenSuccess(CommunityAreaEntity entity);

        /**
         * 获取下级列表失败
         *
         * @param msg String
         */
        void getChildrenError(String msg);

        /**
         * 获取社区列表成功
         *
         * @param entity CommunityEntity
         */
        void searchCommunitySuccess(CommunityEntity entity);

        /**
         * 获取社区列表失败
         *
         * @param msg String
         */
        void searchCommunityError(String msg);


    }

    /**
     * Model层
     * 继承IModel
     */
    interface FindCommunityIModel extends IModel {

        /**
         * 获取省份
         *
         * @return Observable<CommunityAreaEntity>
         */
        Observable<CommunityAreaEntity> getProvince();

        /**
         * 获取下级列表
         *
         * @param id parentId
         * @return Observable<CommunityAreaEntity>
         */
        Observable<CommunityAreaEntity> getChildren(int id);

        /**
         * 搜索社区
         *
         * @param body SearchCommunityBody
         * @param currentPage currentPage
         * @param pageSize pageSize
         * @return Observable<CommunityEntity>
         */
        Observable<CommunityEntity> searchCommunity(SearchCommunityBody body, int currentPage, int pageSize);
    }
}
