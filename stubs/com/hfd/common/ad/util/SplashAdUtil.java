// Stand-in for the ad module's splash ads (not rebuilt): no ad ever fills, nothing shows.
package com.hfd.common.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashExListener;

public class SplashAdUtil {
    private static final SplashAdUtil INSTANCE = new SplashAdUtil();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATSplashExListener listener;

    public static SplashAdUtil getInstance() {
        return INSTANCE;
    }

    public void initSplashAd(Context context, String placementId, String sceneId, ATSplashExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSplashExListener l = listener;
        if (l != null) main.post(() -> l.onNoAdError(new AdError()));
    }

    /** className: the activity to open once the ad closes. */
    public void showAd(String className, boolean finish, int type) {
    }

    public void destroyAd() {
        listener = null;
    }
}
