/*
 * Extends BaseResult with a public data field holding one EvaluationBean.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

/**
 * 评估/反馈详情
 */
public class EvaluationEntity extends BaseResult {

    public EvaluationBean data;



}
