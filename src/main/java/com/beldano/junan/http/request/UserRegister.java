/*
 * One holder shared by several requests: each sets the fields it needs, and a field not set stays
 * null. There are only setters, so the fields are read when the object is serialized and their
 * names, mixing camelCase and snake_case, are the keys sent; renaming a field changes every
 * request that uses it.
 */
package com.beldano.junan.http.request;

/**
 * Request body of the SMS code (phone), login (phone, passwd: MD5), register and password
 * reset (with code).
 */
public class UserRegister extends BaseRequestModel {

    private String phone;
    private String code;
    private String passwd;
    private String userName;
    private String sex;
    private String street_id;
    private String community_id;
    private String company_id;
    private String profession_id;
    private String department;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setProfession_id(String profession_id) {
        this.profession_id = profession_id;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
