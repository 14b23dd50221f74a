/*
 * Holds the url string of one upload, null until set.
 */
package com.talrator.maoyu.model.upload;

/**
 * An uploaded file: the url it is served from.
 */
public class UploadData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
