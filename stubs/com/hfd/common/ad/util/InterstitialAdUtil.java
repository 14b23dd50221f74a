// Stand-in for the ad module's interstitial ads (not rebuilt): no ad ever fills, nothing shows.
package com.hfd.common.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.hfd.common.ad.myinterface.InterstitialAdListener;

public class InterstitialAdUtil {
    private static final InterstitialAdUtil INSTANCE = new InterstitialAdUtil();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static InterstitialAdUtil getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String name, InterstitialAdListener listener) {
        main.post(() -> listener.loadFail(new AdError()));
    }

    public void showAd() {
    }

    public void destroyAd() {
    }
}
