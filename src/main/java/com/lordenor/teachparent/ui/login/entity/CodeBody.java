package com.lordenor.teachparent.ui.login.entity;

/**
 * Request body of getModifyCode: asks for an SMS code for phone. type 1 is the login code.
 */
public class CodeBody {

    private int type;
    private String phone;

    public CodeBody(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }
}
