/*
 * Groups the calls behind the home page feed: carousel entries, the latest bulletin, live course
 * info, publisher articles and tags. Each of the five model calls returns an Observable, and each
 * is matched by a Success method and an Error method on the view.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ActivityEntity;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;

import io.reactivex.Observable;

public interface HomeFragContract {

    interface HomeFragIView extends IView {

        // 获取轮播信息列表
        void getActivityInfoListSuccess(ActivityEntity data);
        void getActivityInfoListError(String msg);
        // 获取公告信息
        void getBulletinLatestSuccess(BulletinEntity data);
        void getBulletinLatestError(String msg);
        // 获取课程直播信息
        void liveIndexSuccess(LiveEntity data);
        void liveIndexError(String msg);
        // 获取出版社文章列表
        void getPublicationListSuccess(PublicationListEntity data);
        void getPublicationListError(String msg);
        // 标签
        void showTagsSuccess(TabEntity data);
        void showTagsError(String msg);
    }

    /**
     * Only getActivityInfoList takes an argument here, and its typeId is a String, whereas ids
     * elsewhere in these contracts are ints. This getPublicationList takes no paging values,
     * unlike the paged one in PressListConstract.
     */
    interface  HomeFragIModel extends IModel{

        // 获取轮播信息列表
        Observable<ActivityEntity> getActivityInfoList(String typeId);
        // 获取公告信息
        Observable<BulletinEntity> getBulletinLatest();
        // 获取课程直播信息
        Observable<LiveEntity> liveIndex();
        // 获取出版社文章列表
        Observable<PublicationListEntity> getPublicationList();
        // 标签
        Observable<TabEntity> showTags();
    }
}
