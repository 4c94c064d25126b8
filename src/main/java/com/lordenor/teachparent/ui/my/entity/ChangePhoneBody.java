package com.lordenor.teachparent.ui.my.entity;

/**
 * Request body of updateGuardianPhone: the SMS code and the new phone it was sent to.
 */
public class ChangePhoneBody {

    private String code;
    private String phone;

    public ChangePhoneBody(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
