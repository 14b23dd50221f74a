/*
 * Holds one string, accessToken, which is null until set and returned unchanged.
 */
package com.talrator.maoyu.model.regist;

/**
 * Device registration result: the access token for the app's requests.
 */
public class RegistData {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
