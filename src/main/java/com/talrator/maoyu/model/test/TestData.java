/*
 * Holds one string, content, which is null until set and returned unchanged.
 */
package com.talrator.maoyu.model.test;

/**
 * A text result: an IQ test result or a translation.
 */
public class TestData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
