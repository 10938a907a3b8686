/*
 * Holds one activity task record: its id, type, status, dates and times, order counts, and money
 * amounts with a currency string.
 */
package com.vellara.driver.bean

/**
 * Every property is nullable and has no default, so each must be passed in and readers must handle
 * null.
 */
data class ActivityBean(
    //活动完成时间
    val activityCompletionTime:String?,
    //活动日期
    val activityDate: ActivityDate?,
    //活动id
    val activityId:String?,
    //活动时间
    val activityTime:ActivityTime?,
    //活动类型
    val activityType:Int?,
    //可领取金额
    val availableAmount:Double?,
    //已完成数量
    val completedQuantity:Int?,
    val displayTime:String?,
    //外部活动名称
    val externalActivityName:String?,
    val firstOrderCompletionTime:String?,
    val firstTask:Boolean?,
    //最高可获得金额
    val maximumAmount:Double?,
    val obtainingAmount:Double?,
    //活动安排
    val schedule:Int?,
    //活动任务状态
    val status:Int?,
    val targetOrderQuantity:Int?,
    val taskDuration:Int?,
    val currency: String?
)
