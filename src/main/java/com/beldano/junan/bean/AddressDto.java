package com.beldano.junan.bean;

import com.beldano.junan.http.request.BaseRequestModel;

/**
 * A shipping address; also the request body of adding or updating one.
 */
public class AddressDto extends BaseRequestModel {

    /**
     * Public fields are read directly by AddressAdapter, and a null field prints as "null" there.
     */
    public String id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String address;
}
