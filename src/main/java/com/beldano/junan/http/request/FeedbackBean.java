/*
 * Write-only: the setters fill the text, the user's phone and an image string, and the field names
 * are the keys sent.
 */
package com.beldano.junan.http.request;

/**
 * Request body of a feedback.
 */
public class FeedbackBean extends BaseRequestModel {

    private String content;
    private String userPhone;
    private String image;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
