/*
 * Request model that adds one sign-up id to BaseRequestModel's fields.
 */
package com.beldano.junan.bean;

import com.beldano.junan.http.request.BaseRequestModel;

public class SubSignUpBean extends BaseRequestModel{

    private String signUpId;

    public String getSignUpId() {
        return signUpId;
    }

    public void setSignUpId(String signUpId) {
        this.signUpId = signUpId;
    }
}
