// Stand-in for the ad module's interstitial listener (ads are not rebuilt: only loadFail is ever called).
package com.hfd.common.ad.myinterface;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface InterstitialAdListener {
    void loaded();

    void adShow(ATAdInfo atAdInfo);

    void adClose(ATAdInfo atAdInfo);

    void loadFail(AdError adError);
}
