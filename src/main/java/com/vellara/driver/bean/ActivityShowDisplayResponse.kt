/*
 * Holds a non-null ActivityV2Bean list plus nullable statistics and total-amount strings.
 */
package com.vellara.driver.bean

data class ActivityShowDisplayResponse(
    val displayList:List<ActivityV2Bean>,
    val statistics:String?,
    val totalAmount:String?
)
