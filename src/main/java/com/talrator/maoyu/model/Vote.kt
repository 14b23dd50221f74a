/*
 * Immutable record of integer id and vote, tagged with app id and package name.
 */
package com.talrator.maoyu.model

data class Vote(
    val id: Int,
    val vote: Int,
    val appId: String,
    val packageName: String,
)
