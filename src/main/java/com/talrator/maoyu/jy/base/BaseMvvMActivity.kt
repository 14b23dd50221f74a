/*
 * The binding is reached lazily. The first read of mBinding binds the first child of
 * android.R.id.content, which BaseActivity's content view must already have placed there, and then
 * attaches the lifecycle and the view model.
 */
package com.talrator.maoyu.jy.base

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hfd.common.base.BaseActivity
import com.lanravia.BR

/**
 * A BaseActivity whose layout (setLayout) is data bound: mBinding binds the content view that
 * BaseActivity set, with this activity as lifecycle owner and mViewModel, if any, as `vm`.
 */
abstract class BaseMvvMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    abstract val mViewModel: VM?

    val mBinding: VB by lazy {
        // Both !! throw if mBinding is read before the content view is set, or if that layout is
        // not a data-binding layout.
        val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        DataBindingUtil.bind<VB>(root)!!.also {
            it.lifecycleOwner = this
            // BR.vm is set only when mViewModel is not null. setVariable simply returns false in a
            // layout that has no vm variable.
            mViewModel?.let { vm -> it.setVariable(BR.vm, vm) }
        }
    }
}
