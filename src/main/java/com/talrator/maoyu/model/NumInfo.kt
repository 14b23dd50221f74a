/*
 * Immutable entry pairing an integer dictLabel with a string dictValue and remark.
 */
package com.talrator.maoyu.model

data class NumInfo(
    val dictLabel: Int,
    val dictValue: String,
    val remark: String,
)
