/*
 * Response type whose data payload is a single String value.
 */
package com.lordenor.teachparent.ui.login.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class LoginEntity extends BaseResult {

    public String data;
}
