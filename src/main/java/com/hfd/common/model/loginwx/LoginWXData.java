/*
 * The data of a WeChat login answer: the access token and the signed-in user, each null when
 * absent.
 */
package com.hfd.common.model.loginwx;

import com.hfd.common.model.User;

public class LoginWXData {
    private String accessToken;
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }
}
