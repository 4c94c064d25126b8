/*
 * Extends BaseResult with a public data field holding one EvaluationBody.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class EvaluationDetailEntity extends BaseResult {

    public EvaluationBody data;


}
