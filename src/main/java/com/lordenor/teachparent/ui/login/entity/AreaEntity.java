/*
 * Response type whose data field holds the returned AreaBean list.
 */
package com.lordenor.teachparent.ui.login.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

public class AreaEntity extends BaseResult {

    public List<AreaBean> data;
}
