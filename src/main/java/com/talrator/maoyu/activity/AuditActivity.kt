/*
 * Shows a list of review records. setData sets the back button and title, attaches an adapter with
 * an empty layout, optionally loads an interstitial ad that is shown as soon as it loads, then
 * requests the match list and hands the result to the adapter. The ad and the request run
 * independently, and neither waits for the other.
 */
package com.talrator.maoyu.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.hfd.common.CApplication
import com.hfd.common.ad.myinterface.InterstitialAdListener
import com.hfd.common.ad.util.InterstitialAdUtil
import com.lanravia.R
import com.lanravia.databinding.ActivityAuditBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.adapter.AuditAdapter
import com.talrator.maoyu.jy.base.BaseMvvMActivity
import com.talrator.maoyu.jy.base.BaseViewModel

/**
 * Description 审核记录
 */
class AuditActivity :
    BaseMvvMActivity<ActivityAuditBinding, BaseViewModel>() {
    /**
     * Created on first access with an empty list; initRv attaches this instance and the request
     * callback fills the same one.
     */
    private val mAdapter by lazy {
        AuditAdapter(mutableListOf())
    }

    override fun setView() {
        mBinding.page = this
    }

    override fun setData() {
        setBack()
        setTitle("审核记录",Color.BLACK)
        // Runs before the request so the adapter and its empty layout are in place when results
        // arrive.
        initRv()
        if (CApplication.getInstance().isShowAd("插屏")) InterstitialAdUtil.getInstance().loadAd(this, "插屏", object :
            InterstitialAdListener {
            override fun loaded() {
                InterstitialAdUtil.getInstance().showAd()
            }
            override fun adClose(atAdInfo: ATAdInfo) {}
            override fun adShow(atAdInfo: ATAdInfo) {}
            override fun loadFail(adError: AdError) {}
        })
        // The empty failure callback leaves whatever the list already shows.
        JyUtils.Net.getMatchList(this, {
            mAdapter.setList(it)
        }, {})
    }

    private fun initRv() {
        with(mBinding.rv) {
            layoutManager = LinearLayoutManager(this@AuditActivity)
            adapter = mAdapter
            mAdapter.isUseEmpty = true
            mAdapter.setEmptyView(R.layout.layout_empty)
        }
    }

    override val mViewModel: BaseViewModel?
        get() = null

    override fun setClick() {
    }

    override fun setLayout() = R.layout.activity_audit

    /**
     * These three read one shared key from the application, so they must change together.
     */
    override fun getPlacementId(): String = CApplication.getInstance().getPlacementId("热启动开屏1")
    override fun getScenarioId(): String = CApplication.getInstance().getSceneId("热启动开屏1")
    override fun isShowAd(): Boolean = CApplication.getInstance().isShowAd("热启动开屏1")
}
