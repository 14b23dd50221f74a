/*
 * Reads the body as text and hands it to the serializer with the reflected type argument.
 */
package com.hfd.common.net;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * A callback whose answer is parsed into T, the type argument its subclass gives.
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    private final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String body = response.body().string();
        // Works only for a class that extends GenericsCallback directly with a concrete type; e.g.
        // new GenericsCallback<UserVipModel>(s){…} gives UserVipModel, while a deeper subclass
        // fails the cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return serializator.transform(body, type);
    }
}
