/*
 * A request body built field by field through setters, with no getters; anything left unset stays
 * null.
 */
package com.hfd.common.ro;

/**
 * The WeChat login request: the auth code and who asks.
 */
public class WXLoginRo {
    /**
     * A boxed Long, so an unset id stays null instead of reading 0.
     */
    private Long userId;
    private String channel;
    private String mjName;
    private String code;
    private String appId;
    private String packageName;
    private String oaid;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMjName(String mjName) {
        this.mjName = mjName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
