/*
 * Hosts a screen backed by DebutVM. On setup it binds the view model, loads activity and member
 * data, wires the list adapter, and observes view-model state to drive a countdown and to reload
 * the match list when the search text is cleared. Lifecycle and visibility callbacks then refresh
 * member info and call postVote with the current visibility.
 */
package com.talrator.maoyu.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hfd.common.util.SPUtils
import com.lanravia.R
import com.lanravia.databinding.FragmentDebutBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.jy.base.BaseFragment
import com.talrator.maoyu.jy.ext.observeEvent
import com.talrator.maoyu.vm.DebutVM

class DeButFragment : BaseFragment<FragmentDebutBinding, DebutVM>() {
    override val mViewModel: DebutVM by viewModels()
    /**
     * Set to false by the first setUserVisibleHint call, so only later visibility changes trigger
     * refreshes.
     */
    var isFirstCome = true

    override fun getLayoutIds() = R.layout.fragment_debut
    override fun initVB() {
        mBinding.vm = mViewModel
        // The view model receives a function that returns this fragment when invoked.
        mViewModel.frg = { this@DeButFragment }
    }

    override fun initData(savedInstanceState: Bundle?) {
        LogUtils.e("token   :${JyUtils.token}")
        mViewModel.getActivity()
        mViewModel.getMemberInfo()
        JyUtils.Net.getNum(this@DeButFragment.requireContext())
        initRv()
        mViewModel.initEdit()
        // Any post of the "getMemberInfo" event reloads member data while this fragment observes
        // it.
        observeEvent("getMemberInfo") {
            mViewModel.getMemberInfo()
        }
        mViewModel.isActivitying.observe(this) {
            if (it) {
                // If there is no end timestamp, the observer returns early, so no countdown starts
                // and the fields keep their current values.
                mViewModel.countDown(mViewModel.activityInfo.value?.activityEndTimestamp ?: return@observe)
            } else {
                // When no activity is running, all four countdown fields read zero.
                mViewModel.day.value = "0"
                mViewModel.hour.value = "0"
                mViewModel.minute.value = "0"
                mViewModel.second.value = "0"
            }
        }
        mViewModel.searchText.observe(this) {
            // Clearing the search text reloads the match list with no filter argument.
            if (it.isEmpty()) {
                mViewModel.getAnimalMatchList()
            }
        }


    }

    private fun initRv() {
        val rv = mBinding.rv
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = mViewModel.adapter
        mViewModel.adapter.isUseEmpty = true
        mViewModel.adapter.setEmptyView(R.layout.layout_empty_match)
        mViewModel.adapter.animationEnable = true
    }

    override fun onPause() {
        super.onPause()
        // Pausing always posts false, whatever the visibility.
        mViewModel.postVote(false)
    }


    override fun onResume() {
        super.onResume()
        Log.e("jy","onResume:"+(SPUtils.getParam("updateCatMemberInfo",false) as Boolean))
        // The flag is reset before the refetch, so each time updateCatMemberInfo is set, it
        // triggers one reload on the next resume.
        if(SPUtils.getParam("updateCatMemberInfo",false) as Boolean){
            SPUtils.setParam("updateCatMemberInfo",false)
            mViewModel.getMemberInfo()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isFirstCome) {
            isFirstCome = false
            return
        }
        mViewModel.getMemberInfo()
        mViewModel.postVote(isVisibleToUser)
        // The match list is refetched only when the search text is empty, and that empty text is
        // passed on.
        if (mViewModel.searchText.value!!.isEmpty()) {
            mViewModel.getAnimalMatchList(mViewModel.searchText.value!!)
        }


    }
}
