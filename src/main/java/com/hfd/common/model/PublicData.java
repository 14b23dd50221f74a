/*
 * getMessage is only another name for ResultBase.getMsg; the data stays untyped as Object.
 */
package com.hfd.common.model;

import com.hfd.common.net.ResultBase;

/**
 * An answer whose data is not read; getMessage() is the server's msg.
 */
public class PublicData extends ResultBase<Object> {
    public String getMessage() {
        return getMsg();
    }
}
