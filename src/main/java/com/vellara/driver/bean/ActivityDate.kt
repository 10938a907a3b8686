/*
 * Pairs an activity's start and end dates, both as nullable strings.
 */
package com.vellara.driver.bean

data class ActivityDate(
    val activityEndDate:String?,//任务结束日期
    val activityStartDate:String?,//任务开始日期
)
