/*
 * Extends BaseResult with a public data field holding one BulletinBean.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class BulletinEntity extends BaseResult {

    public BulletinBean data;


}
