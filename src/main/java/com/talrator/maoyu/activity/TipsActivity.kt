/*
 * Shows a tips screen whose only control is a back image. setData optionally loads an interstitial
 * ad, shown as soon as it loads, and widens the image's touch area. setClick makes a tap on the
 * image close the screen.
 */
package com.talrator.maoyu.activity

import android.widget.ImageView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.ClickUtils
import com.hfd.common.CApplication
import com.hfd.common.ad.myinterface.InterstitialAdListener
import com.hfd.common.ad.util.InterstitialAdUtil
import com.hfd.common.base.BaseActivity
import com.lanravia.R

class TipsActivity : BaseActivity() {
    override fun setData() {
        // Load failures are ignored, leaving the tips screen usable without an ad.
        if (CApplication.getInstance().isShowAd("插屏")) InterstitialAdUtil.getInstance().loadAd(this, "插屏", object :
            InterstitialAdListener {
            override fun loaded() {
                InterstitialAdUtil.getInstance().showAd()
            }
            override fun adClose(atAdInfo: ATAdInfo) {}
            override fun adShow(atAdInfo: ATAdInfo) {}
            override fun loadFail(adError: AdError) {}
        })
        // Enlarges the area that accepts taps on the back image by 50 beyond its bounds; the
        // listener set in setClick handles those taps.
        ClickUtils.expandClickArea(fvbi(R.id.img_back), 50)
    }

    override fun setClick() {
        fvbi<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun setLayout() = R.layout.activity_tips

    override fun setView() {
    }

    /**
     * All three read one shared key from the application.
     */
    override fun getPlacementId(): String = CApplication.getInstance().getPlacementId("热启动开屏1")
    override fun getScenarioId(): String = CApplication.getInstance().getSceneId("热启动开屏1")
    override fun isShowAd(): Boolean = CApplication.getInstance().isShowAd("热启动开屏1")
}
