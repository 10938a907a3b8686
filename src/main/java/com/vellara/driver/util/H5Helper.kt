/*
 * Opens web pages in H5Activity on top of the current top activity. Every entry point builds a
 * path on Constants.H5_MAIN_URL and goes through openUrl, which adds a language query parameter
 * and passes the URL and a hidden-toolbar flag inside a nested Bundle. Nothing is launched when
 * there is no top activity.
 */
package com.vellara.driver.util

import android.content.Intent
import android.os.Bundle
import com.vellara.driver.config.Constants
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.H5Activity

object H5Helper {


    /**
     * 打开h5地址
     */
    fun openUrl(
        url: String,
    ) {

        // With no top activity the call does nothing and reports nothing.
        AppManager.instance.topActivity?.let {

            val addQueryParam = addQueryParam(url)

            val intent = Intent(it, H5Activity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("WEB_SHOW_TOOLBAR", false) // 不显示默认的ToolBar
            bundle.putString("WEB_URL", addQueryParam)
            // The extras sit inside a Bundle under the key "bundle", so the receiving activity
            // must read them from that inner bundle.
            intent.putExtra("bundle", bundle) // 附加要传递的数据
            it.startActivity(intent)

        }
    }

    /**
     * A URL that already contains "?" gets "&language=…" appended; otherwise "/?language=…" is
     * appended. For example, "order" becomes "order/?language=<lang>", and "invite-driver/?"
     * becomes "invite-driver/?&language=<lang>".
     */
    private fun addQueryParam(url: String): String {
        // 判断URL中是否已存在"?"
        return if (url.contains("?")) {
            // 已存在"?"，直接拼接新参数
            "$url&language=${AppUtils.systemLanguage}"
        } else {
            // 不存在"?"，添加"?"并拼接参数
            "${url}/?language=${AppUtils.systemLanguage}"
        }
    }

    fun openRegister(){
        // webView 不可回退
        DriverManager.isWebViewCantBack = true
        openUrl(Constants.H5_MAIN_URL + "register")
    }

    fun openUser(){
        openUrl(Constants.H5_MAIN_URL + "user")
    }

    fun openOrderHall(){
        openUrl(Constants.H5_MAIN_URL + "order/hall")
    }

    fun openOrder(){
        openUrl(Constants.H5_MAIN_URL + "order")
    }

    fun openWallet(){
        openUrl(Constants.H5_MAIN_URL + "wallet")
    }

    fun openStatistics(){
        openUrl(Constants.H5_MAIN_URL + "statistics")
    }

    fun openUserAgreement(){
        openUrl(Constants.H5_MAIN_URL + "user/policy/?agreement=user&tenantId=${Constants.TENANT_ID}")
    }

    fun openPrivacy(){
        openUrl(Constants.H5_MAIN_URL + "user/policy/?agreement=owner&tenantId=${Constants.TENANT_ID}")
    }

    fun openRecording(){
        openUrl(Constants.H5_MAIN_URL + "user/policy/?agreement=wallet&tenantId=${Constants.TENANT_ID}")
    }

    fun openLiabilityRules() {
        openUrl(Constants.H5_MAIN_URL + "statistics/liability-rules/")
    }


    // 活动列表
    fun openActivities(){
        openUrl(Constants.H5_MAIN_URL + "activities")
    }

    // 活动详情
    fun openActivityDetail(actId:String?,  activityType: Int?){
        // Null arguments are written into the query as the text "null" by the string template.
        openUrl(Constants.H5_MAIN_URL + "activities/detail?activityId=${actId}&activityType=${activityType}")
    }

    fun openFeeDetail(orderId:String) {
        openUrl(Constants.H5_MAIN_URL + "fee-detail/?driverOrderId=${orderId}")
    }

    fun openChatClick(driverOrderId:String, passengerVirtualPhone:String){
        openUrl(Constants.H5_MAIN_URL + "instant-messaging/?driverOrderId=${driverOrderId}&passengerVirtualPhone=${passengerVirtualPhone}")
    }

    fun openInviteDriver(){
        openUrl(Constants.H5_MAIN_URL + "invite-driver/?")
    }
}
