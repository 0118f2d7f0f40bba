/*
 * Has only setters: the four fields are read when the object is serialized, so their names are the
 * keys sent, and a field never set keeps 0 or null.
 */
package com.beldano.junan.http.request;

/**
 * Request body of applying for or cancelling a volunteer activity.
 */
public class ActionApply extends BaseRequestModel {

    private int activityId;
    private String realName;
    private String phone;
    private String code;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
