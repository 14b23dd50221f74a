/*
 * Holds one activity's details: dates, an end timestamp, the period, the picture, and the app and
 * package it belongs to.
 */
package com.talrator.maoyu.model

/**
 * Every property has a default of an empty string or zero, so a missing value reads as blank or 0
 * rather than null.
 */
data class ActivityInfo(
    val activityDate: String = "",
    val activityEndDate: String = "",
    val activityEndTimestamp: Long = 0L,
    val activityInfo: String = "",
    val activityPeriod: Int = 0,
    val activityPicture: String = "",
    val appId: String = "",
    val createTime: String = "",
    val id: Int = 0,
    val packageName: String = "",
    val periods: Int = 0,
    val updateTime: String = ""
)
