/*
 * A base for dialog fragments with a data-bound layout. onCreate gives them the BaseDialogStyle
 * theme with no title, and onCreateView inflates the subclass layout into dialogBinding.
 * onViewCreated ties the binding to the view lifecycle before calling initVB and then initData.
 * onStart applies the full width and the values from setConfig to the window, so setConfig has to
 * be called before the dialog starts.
 */
package com.talrator.maoyu.jy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.lanravia.R

/**
 * A dialog fragment with a data-bound layout (layoutResId), full width on a transparent window.
 * initVB and then initData run once the view is created.
 */
abstract class BaseDialog<VB : ViewDataBinding> : DialogFragment() {
    lateinit var dialogBinding: VB
    /**
     * These defaults apply when setConfig is never called. Note that setConfig() with no arguments
     * turns outside-cancel off, unlike this field's initial true.
     */
    private var cancelOutside = true
    private var dimAmount = 0.5f

    abstract fun layoutResId(): Int
    abstract fun initVB()
    abstract fun initData()

    /** Whether a touch outside closes the dialog, and how much the screen behind is dimmed. */
    fun setConfig(cancelOutside: Boolean = false, dimAmount: Float = 0.5f) {
        this.cancelOutside = cancelOutside
        this.dimAmount = dimAmount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        dialogBinding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner, LiveData bound in the layout stops updating when the view is
        // destroyed, even if the fragment lives on.
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        initVB()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is shown without one (showsDialog false); then the
        // window is left untouched.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelOutside)
        dialog.window?.apply {
            // The window is sized here, once the dialog exists, so that it spans the screen width
            // and wraps its content height.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setDimAmount(dimAmount)
        }
    }
}
