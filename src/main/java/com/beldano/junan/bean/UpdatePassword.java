/*
 * A write-only request body: it has five setters and no getters, so nothing in the app reads its
 * values back. Any field left unset stays null.
 */
package com.beldano.junan.bean;

import com.beldano.junan.http.request.BaseRequestModel;

/**
 * Request body of changing the password (MD5 of old and new).
 */
public class UpdatePassword extends BaseRequestModel {

    private String id;
    private String phone;
    private String code;
    private String oldpPasswd;
    private String passwd;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOldpPasswd(String oldpPasswd) {
        this.oldpPasswd = oldpPasswd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
