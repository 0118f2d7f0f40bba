package com.beldano.junan.http.request;

/**
 * Request body of a page of a list.
 */
public class PageModel extends BaseRequestModel {

    /**
     * Page and size are sent as strings.
     */
    private String current;
    private String size;

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
