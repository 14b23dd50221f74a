// Stand-in for the ad SDK's entry point (the ad SDK is not rebuilt): init and start do nothing.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }
}
