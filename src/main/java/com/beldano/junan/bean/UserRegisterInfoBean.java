package com.beldano.junan.bean;

import java.util.List;
import com.beldano.junan.http.request.UserRegisterInfo;

/**
 * One page of streets, communities or units.
 */
public class UserRegisterInfoBean {

    /**
     * There is no pages field, unlike the other page beans.
     */
    private List<UserRegisterInfo> records;

    public List<UserRegisterInfo> getRecords() {
        return records;
    }
}
