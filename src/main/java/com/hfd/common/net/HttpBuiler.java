/*
 * Starts GET and JSON POST builders and adds a token header read from stored settings; the caller
 * adds the rest and executes.
 */
package com.hfd.common.net;

import com.hfd.common.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

/**
 * Builds the app's requests. The '3' variants carry the token stored under "token1.0", the others
 * the login token stored under "token", both in the "token" header. The system property
 * api.base, when set, sends every request to that host (see OkHttpUtils.target).
 */
public class HttpBuiler {
    /**
     * The media type of every POST body; the body itself comes from the caller.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static GetBuilder getBuilder(String url, Map<String, ?> params) {
        return get(url, params, "token");
    }

    public static GetBuilder getBuilder3(String url, Map<String, ?> params) {
        return get(url, params, "token1.0");
    }

    public static PostStringBuilder postStringBuilder(String url) {
        return postString(url, "token");
    }

    public static PostStringBuilder postStringBuilder3(String url) {
        return postString(url, "token1.0");
    }

    private static GetBuilder get(String url, Map<String, ?> params, String tokenKey) {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(url);
        builder.params(params);
        // An absent key reads as "", so a device with no stored token sends no token header.
        // Example: "abc" stored under "token" sends the header token: abc from getBuilder, while
        // getBuilder3 looks under "token1.0" instead.
        String token = (String) SPUtils.getParam(tokenKey, "");
        if (!token.isEmpty()) {
            builder.addHeader("token", token);
        }
        return builder;
    }

    private static PostStringBuilder postString(String url, String tokenKey) {
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(url);
        // Sets the content type only; the caller supplies the JSON content.
        builder.mediaType(JSON);
        String token = (String) SPUtils.getParam(tokenKey, "");
        if (!token.isEmpty()) {
            builder.addHeader("token", token);
        }
        return builder;
    }
}
