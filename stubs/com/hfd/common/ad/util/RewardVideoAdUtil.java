// Stand-in for the ad module's rewarded videos (not rebuilt): no ad ever fills, nothing shows, no reward.
package com.hfd.common.ad.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.ad.myinterface.RewardVideoExListener;

public class RewardVideoAdUtil {
    private static final RewardVideoAdUtil INSTANCE = new RewardVideoAdUtil();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RewardVideoAdUtil getInstance() {
        return INSTANCE;
    }

    public void loadAd(String name, Context context, RewardVideoExListener listener) {
        main.post(() -> listener.onRewardFailed(new ATAdInfo()));
    }

    public void showAd(Activity activity) {
    }
}
