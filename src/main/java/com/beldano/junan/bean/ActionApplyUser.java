/*
 * Holds one registered user's name, avatar, sex and leaningTime, all as strings exposed through
 * getters, with no setters.
 */
package com.beldano.junan.bean;

import java.io.Serializable;

/**
 * One user registered for a volunteer activity.
 */
public class ActionApplyUser implements Serializable {

    private String userName;
    private String userHeader;
    private String sex;
    private String leaningTime;

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getSex() {
        return sex;
    }

    public String getLeaningTime() {
        return leaningTime;
    }
}
