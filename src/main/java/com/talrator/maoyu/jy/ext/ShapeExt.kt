/*
 * Builds a fresh GradientDrawable from the shape_* attributes and sets it as the view's
 * background, replacing any earlier one. Because requireAll is false, unset attributes arrive as
 * null, 0 or false: no colour means no fill, radius 0 means square corners, and strokeWidth 0
 * means no stroke. Int.dip2px rounds the stroke width and Float dip2px converts the radii and dash
 * lengths.
 */
package com.talrator.maoyu.jy.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Draws the view's background as a GradientDrawable: a fill from startColor to endColor (one
 * colour when the other is null), left to right or top to bottom, corners of radius dp or of the
 * four corner radii when any is set, an optional (dashed) stroke, a rectangle or an oval. Sizes
 * are in dp; colours are "#RRGGBB" strings.
 */
@BindingAdapter(
    value = ["shape_enable", "shape_startColor", "shape_endColor", "shape_radius",
        "shape_leftTopRadius", "shape_rightTopRadius", "shape_leftBottomRadius", "shape_rightBottomRadius",
        "shape_vertical", "shape_strokeColor", "shape_strokeWidth", "shape_dashWidth", "shape_dashGap",
        "shape_oval"],
    requireAll = false
)
fun setViewShape(
    view: View, enable: Boolean, startColor: String?, endColor: String?, radius: Float,
    leftTopRadius: Float, rightTopRadius: Float, leftBottomRadius: Float, rightBottomRadius: Float,
    vertical: Boolean, strokeColor: String?, strokeWidth: Int, dashWidth: Float, dashGap: Float,
    oval: Boolean,
) {
    // With shape_enable unset or false, the existing background is kept.
    if (!enable) return
    val drawable = GradientDrawable()
    // OVAL ignores corner radii; they only shape a RECTANGLE.
    drawable.shape = if (oval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for example
    // one without the leading #.
    val start = startColor?.let { Color.parseColor(it) }
    val end = endColor?.let { Color.parseColor(it) }
    // Two colours give a gradient. Only one gives a solid fill of that colour, and neither leaves
    // the drawable unfilled.
    if (start != null && end != null) {
        drawable.orientation =
            if (vertical) GradientDrawable.Orientation.TOP_BOTTOM else GradientDrawable.Orientation.LEFT_RIGHT
        drawable.colors = intArrayOf(start, end)
    } else {
        (start ?: end)?.let { drawable.setColor(it) }
    }
    // Any nonzero corner value switches to per-corner mode, and radius is then ignored. Corners
    // left at 0 stay square.
    if (leftTopRadius != 0f || rightTopRadius != 0f || leftBottomRadius != 0f || rightBottomRadius != 0f) {
        val lt = dip2px(leftTopRadius)
        val rt = dip2px(rightTopRadius)
        val rb = dip2px(rightBottomRadius)
        val lb = dip2px(leftBottomRadius)
        // cornerRadii takes an x and a y value per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice. For example, leftTopRadius 8 at
        // density 3 gives 24f, 24f at the front of the array.
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
    } else {
        // For example, radius 10 at density 2.75 gives 27.5 px.
        drawable.cornerRadius = dip2px(radius)
    }
    if (strokeColor != null && strokeWidth > 0) {
        // The stroke width is rounded to whole px, so 1 dp at density 3 gives 3 px. A dashWidth of
        // 0 draws a solid line.
        drawable.setStroke(strokeWidth.dip2px(), Color.parseColor(strokeColor), dip2px(dashWidth), dip2px(dashGap))
    }
    view.background = drawable
}
