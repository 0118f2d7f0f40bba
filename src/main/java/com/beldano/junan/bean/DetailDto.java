package com.beldano.junan.bean;

/**
 * A text page (the protocol).
 */
public class DetailDto {

    public String title;
    public String content;
}
