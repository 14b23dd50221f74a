// Stand-in for the ad module's web ads (not rebuilt): the web view stays empty.
package com.hfd.common.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebView;

public class WebAdUtil {
    private static final WebAdUtil INSTANCE = new WebAdUtil();

    public static WebAdUtil getInstance() {
        return INSTANCE;
    }

    public void initWebView(WebView webView, Context context, DisplayMetrics metrics, String link,
                            String wxAppId, String channel, String appName) {
    }
}
