package com.lordenor.lib_core.Mvp.Model;

/**
 * Base of the app's models.
 */
public class BaseModel implements IModel {

    public BaseModel() {
    }
}
