/*
 * Filled by Gson; code reads 0 and msg and data null when the JSON omits them.
 */
package com.hfd.common.net;

/**
 * The server's answer: {"code":200,"msg":"…","data":…}.
 */
public class ResultBase<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
