package com.beldano.junan.bean;

/**
 * An uploaded file.
 */
public class UploadFilesDto {

    private String id;

    public String getId() {
        return id;
    }
}
