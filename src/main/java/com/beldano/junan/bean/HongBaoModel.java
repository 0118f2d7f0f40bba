/*
 * Request model that adds a single user test paper answer id to the fields of BaseRequestModel.
 */
package com.beldano.junan.bean;

import com.beldano.junan.http.request.BaseRequestModel;

public class HongBaoModel extends BaseRequestModel {
    private String userTestPaperAnswerId;

    public String getUserTestPaperAnswerId() {
        return userTestPaperAnswerId;
    }

    public void setUserTestPaperAnswerId(String userTestPaperAnswerId) {
        this.userTestPaperAnswerId = userTestPaperAnswerId;
    }
}
