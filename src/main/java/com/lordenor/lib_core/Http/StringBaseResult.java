package com.lordenor.lib_core.Http;

/**
 * An answer whose data is a string.
 */
public class StringBaseResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
