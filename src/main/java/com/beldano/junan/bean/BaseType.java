package com.beldano.junan.bean;

/**
 * One tag of a tag form item.
 */
public class BaseType {

    public String name;
    /**
     * isChoos and iscreate are field names and keep their spelling; callers use them as written.
     */
    public boolean isChoos;
    public boolean iscreate;
}
