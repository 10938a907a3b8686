package com.vellara.driver.ui

import android.view.View
import android.widget.TextView
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class WorkStatusTest : HomeTestBase() {

    private fun online() = control("driver?driverId=10001").get("online").asBoolean

    @After
    fun backToRest() {
        WbCloudFaceVerifySdk.setVerifyResult(false, null)
        control("face", """{"driverId":10001,"need":false}""")
        if (DriverManager.token.value != null && online()) api("user/changeStatus", """{"driverId":10001,"status":false}""")
    }

    @Test
    fun goOnDutyThenRestChangesTheServerStatus() {
        allowLocation()
        val activity = signIn()
        val home = home(activity)
        tap(activity.findViewById(R.id.main_state_btn))
        idleUntil { home.mainViewModel.isDriverWorkStatus.value == true }
        assertTrue(online())
        assertEquals(app.getString(R.string.main_service_in_service), activity.findViewById<TextView>(R.id.main_state_btn).text)

        tap(activity.findViewById(R.id.main_rest_btn))
        idleUntil { home.mainViewModel.isDriverWorkStatus.value == false }
        assertFalse(online())
        assertEquals(app.getString(R.string.main_service_start_service), activity.findViewById<TextView>(R.id.main_state_btn).text)
    }

    @Test
    fun faceCheckRequiredOnlyAPassGoesOnDuty() {
        control("face", """{"driverId":10001,"need":true}""")
        allowLocation()
        val activity = signIn()
        val home = home(activity)

        WbCloudFaceVerifySdk.setVerifyResult(false, "Face does not match")
        tap(activity.findViewById(R.id.main_state_btn))
        idleUntil { ShadowToast.getTextOfLatestToast() == "Face does not match" }
        assertFalse(online())
        assertEquals(false, home.mainViewModel.isDriverWorkStatus.value)

        WbCloudFaceVerifySdk.setVerifyResult(true, null)
        tap(activity.findViewById(R.id.main_state_btn))
        idleUntil { home.mainViewModel.isDriverWorkStatus.value == true }
        assertTrue(online())
    }

    @Test
    fun driverWithoutVehicleIsToldInsteadOfGoingOnDuty() {
        allowLocation()
        val activity = signIn("13800000004")
        val home = home(activity)
        tap(activity.findViewById(R.id.main_state_btn))
        idleUntil { dialogText() != null }
        assertEquals("No vehicle is bound to your account", dialogText())
        assertEquals(false, home.mainViewModel.isDriverWorkStatus.value)

        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        tap(activity.findViewById(R.id.main_service_mode))
        idleUntil { dialogText() != null }
        assertEquals("No vehicle is bound to your account", dialogText())
    }

    @Test
    fun afterTooManyCancelsRestingClosesTheQuestion() {
        val activity = signIn()
        val home = home(activity)
        api("user/changeStatus", """{"driverId":10001,"status":true}""")
        DriverManager.isShowMoreOneCancelDialog.value = true
        idleUntil { home.cancelOrderDialog?.isDialogShowing() == true }
        tap(home.cancelOrderDialog!!.dialog.findViewById<View>(R.id.btn_reset))
        idleUntil { !online() }
        idleUntil { home.cancelOrderDialog?.isDialogShowing() != true }
        assertFalse(DriverManager.isShowMoreOneCancelDialog.value)
    }
}
