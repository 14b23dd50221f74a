/*
 * A base for fragments with a data-bound layout and a view model supplied by the subclass.
 * onCreateView inflates getLayoutIds into mBinding and calls initVB straight away, before the view
 * is attached. onViewCreated then sets the lifecycle owner and calls initData with the saved
 * state. mBinding is lateinit, so reading it before onCreateView throws.
 */
package com.talrator.maoyu.jy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment with a data-bound layout (getLayoutIds). initVB runs once the binding exists,
 * initData once the view is created.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    abstract val mViewModel: VM
    lateinit var mBinding: VB

    abstract fun getLayoutIds(): Int
    abstract fun initVB()
    abstract fun initData(savedInstanceState: Bundle?)

    /** The binding as the caller's binding type. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getMBindingAs")
    fun <T : ViewDataBinding> getMBinding(): T = mBinding as T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutIds(), container, false)
        // initVB runs before the lifecycle owner is set in onViewCreated, so LiveData bound in
        // initVB only starts updating after that.
        initVB()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initData(savedInstanceState)
    }
}
