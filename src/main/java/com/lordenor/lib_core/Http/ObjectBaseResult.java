package com.lordenor.lib_core.Http;

/**
 * An answer whose data is any JSON value.
 */
public class ObjectBaseResult<T> extends BaseResult {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
