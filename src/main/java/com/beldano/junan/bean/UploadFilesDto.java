package com.beldano.junan.bean;

/**
 * An uploaded file.
 */
public class UploadFilesDto {
}
