/*
 * Extends BaseResult with a public data field holding one ArticleBean.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class ArticleEntity extends BaseResult {

    public ArticleBean data;


}
