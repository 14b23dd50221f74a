/*
 * Describes one animal entry in an activity, with its name, picture, count and vote tally.
 */
package com.talrator.maoyu.model

/**
 * vote is the only var, so it can be changed in place; catActivity, ids and remark are typed Any
 * and have no fixed shape.
 */
data class AnimalMatch(
    val activityId: Int,
    val animalInfo: String,
    val animalName: String,
    val animalNum: Int,
    val animalNumStr: String,
    val animalPicture: String,
    val catActivity: Any,
    val id: Int,
    val ids: Any,
    val remark: Any,
    val status: Int,
    val userId: Int,
    var vote: Int,
    val avator: String,
    val periods: String
)
