/*
 * Response type adding a SchoolData payload to BaseResult's fields.
 */
package com.lordenor.teachparent.ui.login.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class SchoolEntity extends BaseResult {

    public SchoolData data;



}
