// Stand-in for the analytics SDK (not rebuilt): records events and headers in memory, sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppLog {
    /** Every event name given to onEventV3, in order. */
    public static final List<String> events = new ArrayList<>();
    public static final Map<String, Object> headers = new HashMap<>();
    /**
     * A fresh random id on every process start, unlike the real analytics SDK, whose device id is
     * kept across launches.
     */
    private static final String DID = UUID.randomUUID().toString();

    public static void init(Context context, InitConfig config, Activity activity) {
    }

    public static void onEventV3(String event) {
        events.add(event);
    }

    public static void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
    }

    public static String getDid() {
        return DID;
    }
}
