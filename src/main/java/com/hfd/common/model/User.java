/*
 * The user in a WeChat login answer, filled from JSON field by field; it has only getters, and
 * userId is 0 when the answer omits it.
 */
package com.hfd.common.model;

public class User {
    private long userId;
    private String nickName;
    private String userNumber;
    private String avator;
    private String loginChannel;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getAvator() {
        return avator;
    }

    public String getLoginChannel() {
        return loginChannel;
    }
}
