package com.beldano.junan.http.request;

import java.util.List;

/**
 * The positions a user can choose.
 */
public class JobBean {

    private List<String> jobs;

    /**
     * Null when the answer has no jobs field.
     */
    public List<String> getJobs() {
        return jobs;
    }
}
