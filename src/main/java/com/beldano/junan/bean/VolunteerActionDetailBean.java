package com.beldano.junan.bean;

import java.util.List;

/**
 * A volunteer activity with its registered users; hasApply "Y" when the user applied.
 * For the certificate call, certImg.
 */
public class VolunteerActionDetailBean {

    public VolunteerAction action;
    public List<ActionApplyUser> userList;
    /**
     * hasApply is a String compared with "Y"; certImg is filled only by the certificate call.
     */
    public String hasApply;
    public String certImg;
}
