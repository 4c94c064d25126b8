/*
 * Extends BaseResult with a public data field holding a list of TabBean.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

public class TabEntity extends BaseResult {

    public List<TabBean> data;

}
