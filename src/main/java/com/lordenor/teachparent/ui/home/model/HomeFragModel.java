/*
 * Supplies the home tab's server calls: activities, the latest bulletin, live entries, the first
 * page of publications, and tags. Only getActivityInfoList has logic of its own; it chooses
 * between the user-scoped and the unscoped activity endpoint from a string id. The other methods
 * forward straight to Api. None of these calls sends the token.
 */
package com.lordenor.teachparent.ui.home.model;

import android.text.TextUtils;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.HomeFragContract;
import com.lordenor.teachparent.ui.home.entity.ActivityEntity;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HomeFragModel extends BaseModel implements HomeFragContract.HomeFragIModel {

    @Inject
    public HomeFragModel() {
    }

    @Override
    public Observable<ActivityEntity> getActivityInfoList(String userId) {
        // TextUtils.isEmpty treats both null and "" as empty, and either one selects the endpoint
        // without a user id.
        if (TextUtils.isEmpty(userId)) {
            return MResponseManager.obtainRetrofit(Api.class).getActivityInfoList();
        } else {
            try {
                // For example, "42" becomes 42. Inputs such as " 42", "abc" or "99999999999"
                // (beyond int range) throw NumberFormatException.
                return MResponseManager.obtainRetrofit(Api.class).getActivityInfoList(Integer.parseInt(userId));
            } catch (NumberFormatException numberFormatException) {
                // A bad id is logged and falls back to the unscoped list instead of failing. Every
                // branch therefore returns an Observable.
                LogX.e("HomeFragModel", numberFormatException.toString());
                return MResponseManager.obtainRetrofit(Api.class).getActivityInfoList();
            }
        }
    }

    @Override
    public Observable<BulletinEntity> getBulletinLatest() {
        return MResponseManager.obtainRetrofit(Api.class).getBulletinLatest();
    }

    @Override
    public Observable<LiveEntity> liveIndex() {
        return MResponseManager.obtainRetrofit(Api.class).liveIndex();
    }

    @Override
    public Observable<PublicationListEntity> getPublicationList() {
        // Always asks for page 1 with page size 10. Other pages are available only through
        // PressListModel's paged call.
        return MResponseManager.obtainRetrofit(Api.class).getPublicationList(1, 10);
    }

    @Override
    public Observable<TabEntity> showTags() {
        return MResponseManager.obtainRetrofit(Api.class).showTags();
    }
}
