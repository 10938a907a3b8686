/*
 * Pairs an activity's start and end times, both as nullable strings.
 */
package com.vellara.driver.bean

data class ActivityTime(
    val activityEndTime:String?,//任务结束时间
    val activityStartTime:String?,//任务开始时间
)
