/*
 * Immutable record pairing an app id and package name with three animal string fields.
 */
package com.talrator.maoyu.model

data class MatchInfo(
    val appId: String,
    val packageName: String,
    val animalInfo: String,
    val animalPicture: String,
    val animalName: String,
)
