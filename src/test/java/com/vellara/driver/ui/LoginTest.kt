package com.vellara.driver.ui

import android.widget.TextView
import com.vellara.driver.AppTest
import com.vellara.driver.MainApplication
import com.vellara.driver.R
import com.vellara.driver.bean.UserInfoBean
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.network.ResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun startShowsConsentThenFirstLoginStep() {
        val activity = startApp()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Refusing twice brings the policy back: the app is not used without consent.
        clickInDialog(R.id.negative_button)
        clickInDialog(R.id.negative_button)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agreement))
        clickInDialog(R.id.positive_button)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is LoginFragment)
        assertNotNull(activity.findViewById(R.id.login_phone))
    }

    @Test
    fun loginWithServerCodeReachesHomeAndSurvivesRestart() {
        val activity = login()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
        assertEquals(10001L, DriverManager.driverInfo.value?.driver?.driverId)
        val token = DriverManager.token.value!!

        // A new start of the app reads the token and the driver back from the store.
        (app as MainApplication).onCreate()
        assertEquals(token, DriverManager.token.value)
        assertTrue(DriverManager.loginState.value)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { again.supportFragmentManager.findFragmentById(R.id.content) is MainFragment }
    }

    @Test
    fun wrongPhoneAndWrongCodeAreRefused() {
        val activity = startApp()
        clickInDialog(R.id.positive_button)
        activity.findViewById<android.view.View>(R.id.login_next).performClick()
        assertEquals(app.getString(R.string.phone_number_format_incorrect), ShadowToast.getTextOfLatestToast())

        requestCode(activity, "13800000001")
        val code = smsCode("13800000001")
        enterCode(activity, if (code == "0000") "1111" else "0000")
        idleUntil { ShadowToast.getTextOfLatestToast() != app.getString(R.string.phone_number_format_incorrect) }
        assertFalse(DriverManager.loginState.value)
        assertNotNull(activity.findViewById(R.id.sms_code_one))
    }

    @Test
    fun driverWithTwoTeamsChoosesOne() {
        assertEquals(2, loginWithTeam(startApp(), 1))
        assertEquals(10002L, DriverManager.driverInfo.value?.driver?.driverId)
    }

    @Test
    fun unknownOrUnapprovedDriverGoesToRegister() {
        for (phone in listOf("13800000009", "13800000003")) {
            val activity = startApp()
            requestCode(activity, phone)
            enterCode(activity, smsCode(phone))
            idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == H5Activity::class.java.name }
            val bundle = shadowOf(activity).nextStartedActivity.getBundleExtra("bundle")!!
            assertTrue(bundle.getString("WEB_URL")!!.startsWith(server.url() + "/h5/register"))
            assertFalse(DriverManager.loginState.value)
        }
    }

    @Test
    fun newerVersionOffersUpdate() {
        control("version", """{"latestVersion":"51","versionName":"2.0.32","link":"${server.url()}/h5/download"}""")
        try {
            startApp()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_version_name) != null }
            assertTrue(dialogText(R.id.tv_version_name).contains("2.0.32"))
        } finally {
            control("version", """{"latestVersion":"50","link":""}""")
        }
    }

    @Test
    fun tokenCodesLogOutOrReportOtherDevice() {
        login()
        // The same driver logs in on another device: this device's token now answers 603.
        post("saas/login/sms", """{"areaCode":"86","phone":"13800000001","tenantId":"1743651121415"}""", "")
        val code = smsCode("13800000001")
        val verified = post("saas/login/verifyCode", """{"areaCode":"86","phone":"13800000001","smsCode":"$code","tenantId":"1743651121415"}""", "")
        val teamId = verified.getAsJsonObject("data").getAsJsonArray("driverInfos")[0].asJsonObject
            .getAsJsonObject("vehicleTeam").get("vehicleTeamId").asString
        val token = verified.getAsJsonObject("data").get("token").asString
        assertEquals(200, post("user/login", """{"areaCode":"86","phone":"13800000001","vehicleTeamId":"$teamId","deviceId":"other-phone"}""", token).get("code").asInt)
        getUserInfo()
        idleUntil { DriverManager.isLoginOther.value }
        // The screen on top tells the driver so.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText(R.id.content) == app.getString(R.string.login_other) }

        // An operator ends the driver's sessions: the token answers 600, which logs out.
        DriverManager.isLoginOther.value = false
        control("logout", """{"driverId":10001}""")
        getUserInfo()
        idleUntil { !DriverManager.loginState.value }
    }

    private fun getUserInfo() = LoginModel.instance.getUserInfo("10001", object : ResponseCallback<UserInfoBean>() {
        override fun onSuccess(result: UserInfoBean) {}
        override fun onFailed(msg: String) {}
    })

}
