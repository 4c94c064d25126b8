/*
 * Turns each community lookup into a network Observable. Every call obtains an Api proxy from
 * MResponseManager and passes the token read from SPUtils as the first argument. The province
 * list, the children of a parent id and the paged community search are independent calls with no
 * shared state in this model. Nothing here subscribes or picks threads, so the request runs only
 * when a caller subscribes.
 */
package com.lordenor.teachparent.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaEntity;
import com.lordenor.teachparent.ui.login.entity.CommunityEntity;
import com.lordenor.teachparent.ui.login.entity.SearchCommunityBody;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FindCommunityModel  extends BaseModel implements FindCommunityContract.FindCommunityIModel {
    /**
     * 无参数构造函数，用于dagger初始化对象用
     */
    @Inject
    public FindCommunityModel() {
        // The no-argument constructor lets the injection factory create the model with no
        // dependencies.
        super();
    }

    /**
     * 获取省份
     *
     * @return Observable<CommunityAreaEntity>
     */
    @Override
    public Observable<CommunityAreaEntity> getProvince() {
        // The token is fetched on each call rather than cached in this model.
        return MResponseManager.obtainRetrofit(Api.class)
                .communityGetProvince(SPUtils.getSPUtils().getToken());
    }

    /**
     * 获取下级列表
     *
     * @param id parentId
     * @return Observable<CommunityAreaEntity>
     */
    @Override
    public Observable<CommunityAreaEntity> getChildren(int id) {
        // id is passed unchanged as the parent whose children are requested; nothing here checks
        // its range.
        return MResponseManager.obtainRetrofit(Api.class)
                .communityGetChildren(SPUtils.getSPUtils().getToken(), id);
    }

    /**
     * 搜索社区
     *
     * @param body        SearchCommunityBody
     * @param currentPage currentPage
     * @param pageSize    pageSize
     * @return Observable<CommunityEntity>
     */
    @Override
    public Observable<CommunityEntity> searchCommunity(SearchCommunityBody body, int currentPage, int pageSize) {
        // currentPage and pageSize go to the Api as given, so their base and limits are whatever
        // that endpoint expects.
        return MResponseManager.obtainRetrofit(Api.class)
                .searchCommunity(SPUtils.getSPUtils().getToken(), body, currentPage, pageSize);
    }
}
