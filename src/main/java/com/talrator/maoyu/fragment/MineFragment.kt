/*
 * Shows an account screen driven by MineVM. It binds the view model, checks QR code visibility,
 * forwards login events, toggles the bind label from headimgurl, and refreshes VIP info on each
 * resume while logged in.
 */
package com.talrator.maoyu.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lanravia.R
import com.lanravia.databinding.FragmentMineBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.jy.base.BaseFragment
import com.talrator.maoyu.jy.ext.isShow
import com.talrator.maoyu.jy.ext.observeEvent
import com.talrator.maoyu.vm.MineVM

class MineFragment : BaseFragment<FragmentMineBinding, MineVM>() {

    override val mViewModel: MineVM by viewModels()

    override fun getLayoutIds() = R.layout.fragment_mine

    override fun initVB() {
        mBinding.vm = mViewModel
        mViewModel.frg = { this@MineFragment }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.isShowQRCODE()
        observeEvent(JyUtils.Event.LOGIN_SUCCESS) {
            mViewModel.loginSuccess()
        }

        mViewModel.headimgurl.observe(this) {

            // The bind label shows only when headimgurl equals "1"; an empty value or any other
            // value hides it.
            if (it.isEmpty()) {
                mBinding.tvBind.isShow(false)
            } else if (it == "1") {
                mBinding.tvBind.isShow(true)
            } else {
                mBinding.tvBind.isShow(false)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // VIP info is refetched on every resume, but only while logged in.
        if (JyUtils.isLogin()) {
            mViewModel.getVipInfo()
        }
    }
}
