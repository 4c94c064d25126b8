/*
 * Extends BaseResult with a public data field holding one ArticleData.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class ArticleListEntity extends BaseResult {

    public ArticleData data;


}
