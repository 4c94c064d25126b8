/*
 * Extends BaseResult with a public data field holding one ClassBean.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class ClassEntity extends BaseResult {

    public ClassBean data;


}
