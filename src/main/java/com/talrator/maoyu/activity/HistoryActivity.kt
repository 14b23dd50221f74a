/*
 * Shows past match records, fetching them itself over HTTP. setData sets up the title and list,
 * optionally loads an interstitial ad shown the moment it loads, then calls getMatchList. Its
 * callback parses the JSON into AnimalMatchResult, converts it to a list of AnimalMatch and
 * replaces the adapter contents. Errors, null responses and failed conversions leave the list
 * unchanged.
 */
package com.talrator.maoyu.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.LogUtils
import com.hfd.common.CApplication
import com.hfd.common.ad.myinterface.InterstitialAdListener
import com.hfd.common.ad.util.InterstitialAdUtil
import com.hfd.common.net.ConvertUtil
import com.hfd.common.net.GenericsCallback
import com.hfd.common.net.HttpBuiler
import com.hfd.common.net.JsonGenericsSerializator
import com.lanravia.R
import com.lanravia.databinding.ActivityHistoryBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.adapter.HistoryAdapter
import com.talrator.maoyu.jy.base.BaseMvvMActivity
import com.talrator.maoyu.jy.base.BaseViewModel
import com.talrator.maoyu.model.AnimalMatch
import com.talrator.maoyu.model.AnimalMatchResult
import okhttp3.Call

/**
 * Description 往期记录
 */
class HistoryActivity :
    BaseMvvMActivity<ActivityHistoryBinding, BaseViewModel>() {
    /**
     * Lazily built with an empty list; the request callback replaces its contents with setList.
     */
    val mAdapter by lazy {
        HistoryAdapter(mutableListOf())
    }

    override fun setView() {
        mBinding.page = this
    }

    override fun setData() {
        setBack()
        setTitle("往期记录",Color.BLACK)
        initRv()
        // Ad load failures are ignored, so the screen works the same with or without an ad.
        if (CApplication.getInstance().isShowAd("插屏")) InterstitialAdUtil.getInstance().loadAd(this, "插屏", object :
            InterstitialAdListener {
            override fun loaded() {
                InterstitialAdUtil.getInstance().showAd()
            }
            override fun adClose(atAdInfo: ATAdInfo) {}
            override fun adShow(atAdInfo: ATAdInfo) {}
            override fun loadFail(adError: AdError) {}
        })
        getMatchList()
    }

    private fun initRv() {
        with(mBinding.rv) {
            layoutManager = LinearLayoutManager(this@HistoryActivity)
            adapter = mAdapter
            mAdapter.isUseEmpty = true
            mAdapter.setEmptyView(R.layout.layout_empty)
        }
    }

    /**
     * Sends appId and packageName as the request parameters; JsonGenericsSerializator deserializes
     * the reply into AnimalMatchResult before onResponse runs.
     */
    private fun getMatchList() {
        val map = hashMapOf<String, Any>()
        map["appId"] = JyUtils.Net.APP_ID
        map["packageName"] = JyUtils.Net.PACKAGE_NAME
        HttpBuiler.getBuilder("http://api.example/yg-api/app/cat/getMatchList", map)
            .build().execute(object : GenericsCallback<AnimalMatchResult>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Only logs the exception; the list keeps its current contents, which are empty on
                // first load.
                LogUtils.json(e)
            }

            override fun onResponse(response: AnimalMatchResult?, id: Int) {
                if (response != null) {
                    // A null conversion result is skipped, so the adapter is replaced only when a
                    // list was produced.
                    val data = ConvertUtil<List<AnimalMatch>>(this@HistoryActivity).convert(response)
                    if (data != null) {
                        mAdapter.setList(data)
                    }
                }
            }
        })
    }

    override val mViewModel: BaseViewModel?
        get() = null

    override fun setClick() {
    }

    override fun setLayout() = R.layout.activity_history

    /**
     * All three read the same key from the application and must change together.
     */
    override fun getPlacementId(): String = CApplication.getInstance().getPlacementId("热启动开屏1")
    override fun getScenarioId(): String = CApplication.getInstance().getSceneId("热启动开屏1")
    override fun isShowAd(): Boolean = CApplication.getInstance().isShowAd("热启动开屏1")
}
