package com.beldano.junan.bean;

/**
 * One choice of a single-choice form item; check marks the chosen one.
 */
public class AreaDto {

    public String name;
    /**
     * False until a choice is marked.
     */
    public boolean check;
}
