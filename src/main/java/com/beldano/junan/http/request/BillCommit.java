package com.beldano.junan.http.request;

/**
 * Request body of exchanging a goods of the points store for points.
 */
public class BillCommit extends BaseRequestModel {

    private String goodsId;
    private String addressId;
    /**
     * num is sent as 0 when unset, while unset string fields stay null.
     */
    private int num;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
