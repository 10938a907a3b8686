package com.vellara.driver.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.ui.adapter.DistrictListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ModeSettingTest : HomeTestBase() {

    private fun restore(vararg extra: String) =
        api("modelConfig/update", """{"driverId":10001,"reservationOrderStartTime":"08:00","reservationOrderEndTime":"22:00"${extra.joinToString("") { ",$it" }}}""")

    private fun openSettings(activity: MainActivity): ModeSettingActivity {
        tap(activity.findViewById(R.id.main_service_mode))
        val settings = launch(ModeSettingActivity::class.java, started(activity, ModeSettingActivity::class.java))
        idleUntil { settings.findViewById<RecyclerView>(R.id.rv_vehicle_type).adapter!!.itemCount > 0 }
        return settings
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, 2000)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.content))
    }

    /** Opens the district picker from [settings], lets [pick] tap its four rows, then confirms and hands the result back. */
    private fun pickDistricts(settings: ModeSettingActivity, pick: (DistrictSelectActivity, RecyclerView) -> Unit) {
        tap(settings.findViewById(R.id.tv_times))
        val request = shadowOf(settings).nextStartedActivityForResult
        val picker = launch(DistrictSelectActivity::class.java, request.intent)
        val rows = picker.findViewById<RecyclerView>(R.id.rv_district)
        idleUntil { rows.adapter!!.itemCount == 4 }
        pick(picker, rows)
        tap(picker.findViewById(R.id.btn_ok))
        shadowOf(settings).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun serviceHoursPickedOnHomeAreSavedAndAcrossMidnightReadToTomorrow() {
        val activity = signIn()
        val home = home(activity)
        try {
            tap(home.binding.mainServiceTimeNormal.mainServiceTimeContainer)
            pickTime(22, 30)
            pickTime(6, 15)
            idleUntil { model().get("reservationOrderEndTime").asString == "06:15" }
            assertEquals("22:30", model().get("reservationOrderStartTime").asString)
            idle()
            assertEquals(app.getString(R.string.main_to_tomorrow), home.binding.mainServiceTimeNormal.mainTo.text.toString())
            assertEquals("22:30", home.binding.mainServiceTimeNormal.mainServiceTimeBegin.text.toString())
        } finally {
            restore()
        }
    }

    @Test
    fun serviceTimeAndTwoDistrictsSavedAreWhatTheServerHoldsAndShowsAfterRestart() {
        val activity = signIn()
        home(activity)
        try {
            val settings = openSettings(activity)
            tap(settings.findViewById(R.id.sw_incidentally))
            tap(settings.findViewById(R.id.tv_service_time_value))
            pickTime(7, 0)
            pickTime(20, 30)

            pickDistricts(settings) { picker, districts ->
                // One district at a time, as a driver taps: the boundary answers share one StateFlow.
                tapRow(districts, 0)
                idleUntil { picker.mAMap!!.polygons.size == 1 }
                tapRow(districts, 1)
                idleUntil { picker.mAMap!!.polygons.size == 2 }
            }
            assertEquals(app.getString(R.string.model_setting_selected_district, "2"), text(settings, R.id.tv_selected_district))

            settings.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(app.getString(R.string.model_setting_back), dialogText())
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button))
            idleUntil { settings.isFinishing }

            val model = model()
            assertEquals("07:00", model.get("reservationOrderStartTime").asString)
            assertEquals("20:30", model.get("reservationOrderEndTime").asString)
            assertEquals(true, model.get("rideSharingEnabled").asBoolean)
            assertEquals(listOf("900101", "900102"), model.getAsJsonArray("districtList").map { it.asJsonObject }
                .filter { it.get("selected").asBoolean }.map { it.get("adCode").asString })

            val restarted = restart()
            val home = home(restarted)
            idleUntil { home.binding.mainServiceTimeNormal.mainServiceTimeBegin.text.toString() == "07:00" }
            assertEquals("20:30", home.binding.mainServiceTimeNormal.mainServiceTimeEnd.text.toString())
            val again = openSettings(restarted)
            idleUntil { text(again, R.id.tv_selected_district) == app.getString(R.string.model_setting_selected_district, "2") }
            assertEquals("07:00" + app.getString(R.string.main_to) + "20:30", text(again, R.id.tv_service_time_value))

            // Swapping one district for another keeps the count at two, yet leaving asks to save it
            // instead of closing.
            pickDistricts(again) { _, rows ->
                tapRow(rows, 1)
                tapRow(rows, 2)
                idleUntil { (rows.adapter as DistrictListAdapter).getDataList()[2].selected }
            }
            assertEquals(app.getString(R.string.model_setting_selected_district, "2"), text(again, R.id.tv_selected_district))
            again.onBackPressedDispatcher.onBackPressed()
            idle()
            assertFalse(again.isFinishing)
        } finally {
            restore(""""rideSharingEnabled":false""", """"adCodeList":[]""")
        }
    }

    @Test
    fun leavingUnchangedClosesAtOnceLeavingChangedAsksAndDecliningKeepsTheServerSettings() {
        val activity = signIn()
        home(activity)
        val unchanged = openSettings(activity)
        unchanged.onBackPressedDispatcher.onBackPressed()
        assertTrue(unchanged.isFinishing)

        val changed = openSettings(activity)
        val before = model().get("receiveLowerLevelOrdersEnabled").asBoolean
        tap(changed.findViewById(R.id.sw_below))
        changed.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.model_setting_back), dialogText())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.negative_button))
        assertTrue(changed.isFinishing)
        assertEquals(before, model().get("receiveLowerLevelOrdersEnabled").asBoolean)
    }

    @Test
    fun confirmingNoDistrictKeepsThePickerOpen() {
        val activity = signIn()
        home(activity)
        val settings = openSettings(activity)
        tap(settings.findViewById(R.id.sw_incidentally))
        tap(settings.findViewById(R.id.tv_times))
        val picker = launch(DistrictSelectActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent)
        tap(picker.findViewById(R.id.btn_ok))
        assertFalse(picker.isFinishing)
    }

    @Test
    fun overseasTaxiNeedsAnOrderTypeThenSavesTypeAndPickupDistance() {
        control("driver", """{"driverId":10001,"international":true}""")
        try {
            val activity = signIn()
            home(activity)
            val settings = openSettings(activity)
            val types = settings.findViewById<RecyclerView>(R.id.rv_accept_order_type)
            assertEquals(View.VISIBLE, types.visibility)
            tapRow(types, 0)
            tapRow(types, 1)
            tap(settings.findViewById(R.id.btn_save))
            assertEquals(app.getString(R.string.model_setting_check_at_least_one_listen_type), ShadowToast.getTextOfLatestToast())
            assertFalse(settings.isFinishing)
            assertEquals(listOf("1", "2"), model().getAsJsonArray("acceptOrderTypeList").map { it.asString })

            tapRow(types, 0)
            tap(settings.findViewById(R.id.tv_pick_up_distance_value))
            wheels().single().currentItem = 1
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish))
            assertEquals("Within 3 km", text(settings, R.id.tv_pick_up_distance_value))
            tap(settings.findViewById(R.id.btn_save))
            idleUntil { settings.isFinishing }
            val model = model()
            assertEquals(listOf("1"), model.getAsJsonArray("acceptOrderTypeList").map { it.asString })
            assertEquals("3", model.get("pickUpDistance").asString)
        } finally {
            control("driver", """{"driverId":10001,"international":false}""")
            restore(""""acceptOrderTypeList":["1","2"]""", """"pickUpDistance":"-1"""")
        }
    }

    @Test
    fun advancedDriverPicksVehicleTypesAndTheServerKeepsThem() {
        // Driver 10002 drives a Comfort car, an "advanced" one: Economy can be chosen beside it.
        val activity = restart()
        loginWithTeam(activity, 0)
        home(activity)
        val settings = openSettings(activity)
        val types = settings.findViewById<RecyclerView>(R.id.rv_vehicle_type)
        assertEquals(View.VISIBLE, types.visibility)
        assertEquals(2, types.adapter!!.itemCount)
        try {
            tapRow(types, 0)
            tap(settings.findViewById(R.id.btn_save))
            idleUntil { settings.isFinishing }
            assertEquals(setOf("1", "2"), api("modelConfig/getModelConfig/10002").getAsJsonObject("data")
                .getAsJsonArray("selectedModels").map { it.asString }.toSet())
        } finally {
            api("modelConfig/update", """{"selectedModels":["2"]}""")
        }
    }
}
