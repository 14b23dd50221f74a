/*
 * A dialog on the dialog_recieve layout that exposes itself to the binding as page and calls
 * setConfig(true) when its binding is set up.
 */
package com.talrator.maoyu.dialog

import com.lanravia.R
import com.lanravia.databinding.DialogRecieveBinding
import com.talrator.maoyu.jy.base.BaseDialog

class RecieveDialog() : BaseDialog<DialogRecieveBinding>() {
    var createSuccess: () -> Unit = {}

    override fun layoutResId(): Int {
        return R.layout.dialog_recieve
    }

    override fun initData() {

    }

    override fun initVB() {
        dialogBinding.page = this
        setConfig(true)
    }

}
