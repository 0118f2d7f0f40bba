/*
 * Filled only through setters or public fields, and read when the object is serialized, so each
 * field name is the key sent, camelCase and snake_case alike; renaming one changes the request.
 */
package com.beldano.junan.http.request;

/**
 * Request body of updating the user's info or ID card; only the fields set are sent.
 */
public class UpdateUserInfo extends BaseRequestModel {

    private String id;
    private String userName;
    private String sex;
    private String userHeader;
    /**
     * profession and cardId are public, so callers can also set them directly, not only through
     * their setters.
     */
    public String profession;
    public String cardId;
    private String profession_id;
    private String street_id;
    private String community_id;
    private String company_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfession_id(String profession_id) {
        this.profession_id = profession_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * The setter spells ID in capitals, yet it fills the field cardId, whose name is the key sent.
     */
    public void setCardID(String cardId) {
        this.cardId = cardId;
    }
}
