/*
 * Turns each school lookup into a network Observable. Every call obtains an Api proxy from
 * MResponseManager and passes the SPUtils token as the first argument. The province list, the
 * children of a parent id and the paged school search share no state here. Nothing subscribes or
 * schedules in this model, so each request starts only when the caller subscribes.
 */
package com.lordenor.teachparent.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;
import com.lordenor.teachparent.ui.login.entity.AreaEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolEntity;
import com.lordenor.teachparent.ui.login.entity.SearchSchoolBody;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FindSchoolModel extends BaseModel implements FindSchoolContract.FindSchoolIModel {
    /**
     * 无参数构造函数，用于dagger初始化对象用
     */
    @Inject
    public FindSchoolModel() {
        // The no-argument constructor lets the injection factory build the model directly.
        super();
    }

    /**
     * 获取省份
     *
     * @return Observable<AreaEntity>
     */
    @Override
    public Observable<AreaEntity> getProvince() {
        // Uses the Api's plain getProvince endpoint, distinct from the community variant.
        return MResponseManager.obtainRetrofit(Api.class)
                .getProvince(SPUtils.getSPUtils().getToken());
    }

    /**
     * 获取下级列表
     *
     * @param id parentId
     * @return Observable<AreaEntity>
     */
    @Override
    public Observable<AreaEntity> getChildren(int id) {
        // id is forwarded as the parent whose children are requested, without checks.
        return MResponseManager.obtainRetrofit(Api.class)
                .getChildren(SPUtils.getSPUtils().getToken(), id);
    }

    /**
     * 搜索学校
     *
     * @param body        SearchSchoolBody
     * @param currentPage currentPage
     * @param pageSize    pageSize
     * @return Observable<SchoolEntity>
     */
    @Override
    public Observable<SchoolEntity> searchSchool(SearchSchoolBody body, int currentPage, int pageSize) {
        // The body and both paging numbers pass through unchanged after the token.
        return MResponseManager.obtainRetrofit(Api.class)
                .searchSchool(SPUtils.getSPUtils().getToken(), body, currentPage, pageSize);
    }
}
