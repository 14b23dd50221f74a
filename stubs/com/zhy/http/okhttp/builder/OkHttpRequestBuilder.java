// Replaces the okhttputils library's common request builder: url and headers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Unlike okhttputils, this builder has no id or tag setters, so every RequestCall reports id 0.
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T headers(Map<String, ?> headers) {
        this.headers.clear();
        putAll(this.headers, headers);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    /** Sets the method and body of a request already holding the target URL. */
    protected abstract void fill(Request.Builder request, HttpUrl url);

    public RequestCall build() {
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) request.addHeader(e.getKey(), e.getValue());
        fill(request, OkHttpUtils.target(url));
        return new RequestCall(request.build());
    }

    static void putAll(Map<String, String> into, Map<String, ?> from) {
        if (from == null) return;
        for (Map.Entry<String, ?> e : from.entrySet()) {
            if (e.getValue() != null) into.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }
}
