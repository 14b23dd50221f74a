// Stand-in for the ad module's rewarded-video listener (ads are not rebuilt: only onRewardFailed is ever called).
package com.hfd.common.ad.myinterface;

import com.anythink.core.api.ATAdInfo;

public interface RewardVideoExListener {
    void onRewardedVideoAdLoaded();

    void onReward(ATAdInfo atAdInfo);

    void onRewardFailed(ATAdInfo atAdInfo);

    void onClose(ATAdInfo atAdInfo);
}
