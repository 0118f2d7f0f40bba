package com.beldano.junan.bean;

import java.io.Serializable;

/**
 * Result of a volunteer activity application: who applied and the invite code shown as QR code.
 */
public class ActionApplyBean implements Serializable {

    /**
     * No serialVersionUID is declared, so changing the fields changes the serialized form.
     */
    private String realName;
    private String phone;
    private String inviteCode;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
