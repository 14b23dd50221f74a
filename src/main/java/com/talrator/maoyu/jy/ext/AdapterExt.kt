/*
 * Binding adapters that layouts reach through the isShow, addMarginBarHeight and clickDefault
 * attributes. Each one acts only on the view it is set on.
 */
package com.talrator.maoyu.jy.ext

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.BarUtils

/** Shown (VISIBLE) or gone (GONE). */
@BindingAdapter("isShow")
fun View.isShow(show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes up no space in its parent.
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Moves the view down by the status bar height (once), for layouts drawn under the bar. */
@BindingAdapter("addMarginBarHeight")
fun addMarginBarHeight(view: View, add: Boolean) {
    // false leaves the margin as it is; it does not remove a margin added earlier.
    if (add) BarUtils.addMarginTopEqualStatusBarHeight(view)
}

/** Gives the view the theme's default press feedback (selectableItemBackground) as foreground. */
@BindingAdapter("clickDefault")
fun clickDefault(view: View, enable: Boolean) {
    // View.setForeground exists from API 23, so older devices get no feedback. false never clears
    // a foreground that is already set.
    if (!enable || android.os.Build.VERSION.SDK_INT < 23) return
    val value = TypedValue()
    // With resolveRefs true, value.resourceId is the drawable to load. If the theme lacks the
    // attribute, the view is left unchanged.
    if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
        view.foreground = ContextCompat.getDrawable(view.context, value.resourceId)
    }
}
