/*
 * Carries the user's profile as parsed from the server: identity (id, appUserKey, phone), display
 * data (userName, userHeader, sex), the card id, and the street, community, company and profession
 * places. Each private field has only a getter, so an instance cannot be changed through this
 * class once it is built. tel and content are public fields, apart from the profile. Being
 * Serializable, a parsed user can be stored or passed whole.
 */
package com.beldano.junan.bean;

import java.io.Serializable;

/**
 * The user (login, register and user info answer, with the appUserKey after login); for the
 * service phone and about-us calls, tel and content.
 */
public class UserInfoBean implements Serializable {

    private String id;
    private String appUserKey;
    private String phone;
    private String userName;
    private String userHeader;
    private String sex;
    private int userType;
    private String cardId;
    /**
     * Each place is kept as an id together with its name, so a caller can show the name and send
     * the id without a second lookup.
     */
    private String street_id;
    private String street_name;
    private String community_id;
    private String community_name;
    private String company_id;
    private String company_name;
    private String profession_id;
    private String profession_name;
    public String tel;
    public String content;

    public String getId() {
        return id;
    }

    public String getAppUserKey() {
        return appUserKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getSex() {
        return sex;
    }

    public int getUserType() {
        return userType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getStreet_id() {
        return street_id;
    }

    public String getStreet_name() {
        return street_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getProfession_id() {
        return profession_id;
    }

    public String getProfession_name() {
        return profession_name;
    }
}
