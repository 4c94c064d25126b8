/*
 * Extends BaseResult with a public data field holding a list of EvaluationBean.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

public class EvaluationListEntity extends BaseResult {

    public List<EvaluationBean> data;


}
