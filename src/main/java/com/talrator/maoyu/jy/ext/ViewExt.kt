/*
 * View helpers: dp-to-px conversion from the system density, a click shorthand and a short toast
 * from a fragment. Int.dip2px rounds half up, so 3 dp at density 2.75 is 8.25 + 0.5, truncated to
 * 8.
 */
package com.talrator.maoyu.jy.ext

import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/** dp to px at the screen density. */
fun dip2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** This many dp in whole px. */
fun Int.dip2px(): Int = (dip2px(toFloat()) + 0.5f).toInt()

/**
 * The lambda ignores the clicked View and only runs block.
 */
fun View.onClick(block: () -> Unit) = setOnClickListener { block() }

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.toast(msg: CharSequence) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
