/*
 * A dialog on the dialog_reward layout that binds itself as page, so layout clicks reach
 * clickBack, which dismisses it, and clickConfirm, which runs the clickConfirm callback.
 */
package com.talrator.maoyu.dialog

import android.view.View
import com.lanravia.R
import com.lanravia.databinding.DialogRewardBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.jy.base.BaseDialog

class RewardDialog() : BaseDialog<DialogRewardBinding>() {
    /**
     * Read once from JyUtils.Net.dictLabel_num_1 when the dialog is constructed.
     */
    val vote = JyUtils.Net.dictLabel_num_1
    var clickConfirm: () -> Unit = {}
    override fun layoutResId(): Int {
        return R.layout.dialog_reward
    }

    override fun initData() {

    }

    override fun initVB() {
        dialogBinding.page = this
    }

    fun clickBack(view: View){
        dismissAllowingStateLoss()
    }

    fun clickConfirm(view: View) {
        // The no-argument call resolves to the clickConfirm property lambda, not back to this
        // function.
        clickConfirm.invoke()
    }
}
