/*
 * Used by GenericsCallback to turn body text into the callback's type.
 */
package com.hfd.common.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns a response body into the given type with Gson; a String type gets the body as it is.
 */
public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public <T> T transform(String body, Type type) {
        // An identity check: only String itself skips parsing; malformed JSON throws from Gson.
        if (type == String.class) {
            return (T) body;
        }
        return gson.fromJson(body, type);
    }
}
