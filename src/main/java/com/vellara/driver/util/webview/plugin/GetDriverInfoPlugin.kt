/*
 * Answers a web page's getDriverInfo call with a JSON snapshot of the signed-in driver. exec
 * copies the driver, vehicle team, token and device id from DriverManager, plus the fixed tenant
 * id, into an H5DriverInfoBean and serializes it with Gson. Any exception during the copy becomes
 * a fail callback carrying the exception text.
 */
package com.vellara.driver.util.webview.plugin

import android.util.Log

import com.google.gson.Gson
import com.vellara.driver.bean.LoginBean
import com.vellara.driver.config.Constants
import com.vellara.driver.model.DriverManager
import com.vellara.driver.webview.CallbackContext
import com.vellara.driver.webview.PhoebeWebView
import com.vellara.driver.webview.WebViewPlugin

class GetDriverInfoPlugin(webView: PhoebeWebView?) : WebViewPlugin(webView) {

    companion object {
        val TAG = GetDriverInfoPlugin::class.java.simpleName
    }


    init {
        method = "getDriverInfo"
    }

    override fun exec(args: String?, callbackContext: CallbackContext): Boolean {
        Log.d(TAG, "para $args")
        try {
            val response = H5DriverInfoBean()
            // When DriverManager holds no driver info, driver and vehicleTeam stay null, and Gson
            // leaves them out of the JSON because it omits null fields by default.
            response.driver = DriverManager.driverInfo.value?.driver
            response.vehicleTeam = DriverManager.driverInfo.value?.vehicleTeam
            response.token = DriverManager.token.value
            response.deviceId = DriverManager.deviceId.value
            response.tenantId = Constants.TENANT_ID
            val resp = Gson().toJson(response)
            callbackContext.success(resp)
        } catch (e: Exception) {
            callbackContext.fail(e.toString())
        }
        return true
    }

    class H5DriverInfoBean {
        var token: String? = ""

        var deviceId: String? = ""

        var driver: LoginBean.Driver? = null

        var vehicleTeam: LoginBean.VehicleTeam? = null

        var tenantId: String = ""

        override fun toString(): String {
            return "H5DriverInfoBean(token=$token, deviceId=$deviceId, driver=$driver, vehicleTeam=$vehicleTeam, tenantId='$tenantId')"
        }

    }

    override fun onDestroy() {
        webView = null
    }
}
