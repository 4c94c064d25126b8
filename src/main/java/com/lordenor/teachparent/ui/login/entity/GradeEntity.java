/*
 * Response type adding a GradeData payload to BaseResult's fields.
 */
package com.lordenor.teachparent.ui.login.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class GradeEntity extends BaseResult {

    public GradeData data;
}
