/*
 * Response type adding a UserInfo payload to BaseResult's fields.
 */
package com.lordenor.teachparent.ui.login.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class UserInfoEntity extends BaseResult {

    public UserInfo data;
}
