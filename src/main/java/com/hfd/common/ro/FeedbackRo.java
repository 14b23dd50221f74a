/*
 * The body of a feedback request: the app, channel and package it comes from, and the user's
 * title, text and phone. It has setters only, so its values are read through its fields.
 */
package com.hfd.common.ro;

public class FeedbackRo {
    private String appName;
    private String channel;
    private String feedback;
    private String phone;
    private String title;
    private String packageName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
