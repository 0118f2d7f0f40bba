package com.beldano.junan.bean;

import java.util.List;

/**
 * A certificate sign-up (id, payType, remark, forms) and one answered form item.
 */
public class BmBean {

    public String id;
    public int payType;
    public String remark;
    /**
     * Form items are BmBean too and use name, title, type and content.
     */
    public List<BmBean> forms;
    public String name;
    public String title;
    public int type;
    public String content;
}
