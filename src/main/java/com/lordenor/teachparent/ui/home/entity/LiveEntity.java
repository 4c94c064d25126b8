/*
 * Extends BaseResult with a public data field holding one LiveRecord.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class LiveEntity extends BaseResult {

    public LiveRecord data;

}
