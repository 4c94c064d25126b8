/*
 * Response type adding a CommunityAreaData payload to BaseResult's fields.
 */
package com.lordenor.teachparent.ui.login.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class CommunityEntity extends BaseResult {

    public CommunityAreaData data;
}
