package com.beldano.junan.bean;

/**
 * An upload token and the address the uploaded files are served under.
 */
public class TokenBean {

    private String token;
    /**
     * domain_url keeps its underscore, and so does its getter getDomain_url.
     */
    private String domain_url;

    public String getToken() {
        return token;
    }

    public String getDomain_url() {
        return domain_url;
    }
}
