package com.lordenor.teachparent.ui.login.entity;

/**
 * Request body of login: the SMS code and the phone it was sent to.
 */
public class LoginBody {

    private String code;
    private String phone;

    public LoginBody(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
