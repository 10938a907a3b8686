/*
 * Holds one activity's display data in nullable fields, so any field may be absent; data-class
 * equality and hashing compare all fourteen properties.
 */
package com.vellara.driver.bean

/**
 * Five properties are var, so callers can rewrite the end time, period, progress, stage
 * description and cycle tag in place.
 */
data class ActivityV2Bean(
    var activityEndTime: String?,
    val activityId: String?,
    val activityName: String?,
    val maximumAmountTag: String?,
    val obtainingAmount: String?,
    val obtainingAmountHighlights: List<String>?,
    var period: String?,
    var progress: String?,
    var stageDescription: String?,
    val stageDescriptionHighlights: List<String>?,
    var taskCycleTag: String?,
    val schedule: Int?,
    val activityType: Int?,
    val incomeToday: String?
)
