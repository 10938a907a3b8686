package com.vellara.driver.databinding

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellara.driver.AppTest
import com.vellara.driver.BR
import com.vellara.driver.R
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.viewmodel.DistrictSelectViewModel
import com.vellara.driver.viewmodel.GrabOrderViewModel
import com.vellara.driver.viewmodel.GrabRealTimeOrderViewModel
import com.vellara.driver.viewmodel.HeatMapViewModel
import com.vellara.driver.viewmodel.LoginStepOneViewModel
import com.vellara.driver.viewmodel.LoginStepTwoViewModel
import com.vellara.driver.viewmodel.MainViewModel
import com.vellara.driver.viewmodel.ModelSettingViewModel
import com.vellara.driver.viewmodel.OrderDetailViewModel
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import java.io.File
import java.lang.reflect.Modifier
import javax.imageio.ImageIO
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class LayoutsTest : AppTest() {

    private class Row(val layout: Int, val impl: KClass<out ViewDataBinding>, val viewModel: KClass<out ViewModel>? = null)

    /** The layouts of DataBinderMapperImpl, each with its binding and the view model it binds. */
    private val bound = listOf(
        Row(R.layout.activity_district_select, ActivityDistrictSelectBindingImpl::class, DistrictSelectViewModel::class),
        Row(R.layout.activity_district_select_google, ActivityDistrictSelectGoogleBindingImpl::class, DistrictSelectViewModel::class),
        Row(R.layout.activity_grab_order, ActivityGrabOrderBindingImpl::class, GrabOrderViewModel::class),
        Row(R.layout.activity_grab_realtime_order, ActivityGrabRealtimeOrderBindingImpl::class, GrabRealTimeOrderViewModel::class),
        Row(R.layout.activity_heat_map, ActivityHeatMapBindingImpl::class, HeatMapViewModel::class),
        Row(R.layout.activity_heat_map_google, ActivityHeatMapGoogleBindingImpl::class, HeatMapViewModel::class),
        Row(R.layout.activity_main, ActivityMainBindingImpl::class),
        Row(R.layout.activity_mode_setting, ActivityModeSettingBindingImpl::class, ModelSettingViewModel::class),
        Row(R.layout.activity_navi_view, ActivityNaviViewBindingImpl::class),
        Row(R.layout.activity_order_detail, ActivityOrderDetailBindingImpl::class, OrderDetailViewModel::class),
        Row(R.layout.activity_order_detail_google, ActivityOrderDetailGoogleBindingImpl::class, OrderDetailViewModel::class),
        Row(R.layout.activity_payout_methods, ActivityPayoutMethodsBindingImpl::class),
        Row(R.layout.activity_process_order, ActivityProcessOrderBindingImpl::class),
        Row(R.layout.activity_web_view, ActivityWebViewBindingImpl::class),
        Row(R.layout.dialog_advance_order, DialogAdvanceOrderBindingImpl::class),
        Row(R.layout.dialog_cancel_order, DialogCancelOrderBindingImpl::class),
        Row(R.layout.dialog_cancel_order_call, DialogCancelOrderCallBindingImpl::class),
        Row(R.layout.dialog_cancel_order_policy, DialogCancelOrderPolicyBindingImpl::class),
        Row(R.layout.dialog_company_select, DialogCompanySelectBindingImpl::class),
        Row(R.layout.dialog_confirm, DialogConfirmBindingImpl::class),
        Row(R.layout.dialog_country_code, DialogCountryCodeBindingImpl::class),
        Row(R.layout.dialog_fee_breakdown, DialogFeeBreakdownBindingImpl::class),
        Row(R.layout.dialog_heatmap_type_select, DialogHeatmapTypeSelectBindingImpl::class),
        Row(R.layout.dialog_login_check, DialogLoginCheckBindingImpl::class),
        Row(R.layout.dialog_privacy_policy, DialogPrivacyPolicyBindingImpl::class),
        Row(R.layout.dialog_privacy_policy_no, DialogPrivacyPolicyNoBindingImpl::class),
        Row(R.layout.dialog_toast, DialogToastBindingImpl::class),
        Row(R.layout.dialog_version_update, DialogVersionUpdateBindingImpl::class),
        Row(R.layout.fragment_current_order, FragmentCurrentOrderBindingImpl::class),
        Row(R.layout.fragment_login, FragmentLoginBindingImpl::class),
        Row(R.layout.fragment_login_step_one, FragmentLoginStepOneBindingImpl::class, LoginStepOneViewModel::class),
        Row(R.layout.fragment_login_step_two, FragmentLoginStepTwoBindingImpl::class, LoginStepTwoViewModel::class),
        Row(R.layout.fragment_login_test, FragmentLoginTestBindingImpl::class),
        Row(R.layout.fragment_main, FragmentMainBindingImpl::class, MainViewModel::class),
        Row(R.layout.fragment_main_test, FragmentMainTestBindingImpl::class),
        Row(R.layout.fragment_navi_google_view, FragmentNaviGoogleViewBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_navi_view, FragmentNaviViewBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_navi_view_test, FragmentNaviViewTestBindingImpl::class),
        Row(R.layout.fragment_order_bill_check, FragmentOrderBillCheckBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_order_confirm_google_map, FragmentOrderConfirmGoogleMapBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_order_confirm_map, FragmentOrderConfirmMapBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_order_phone_number_check, FragmentOrderPhoneNumberCheckBindingImpl::class),
        Row(R.layout.fragment_order_preview_google_map, FragmentOrderPreviewGoogleMapBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_order_preview_map, FragmentOrderPreviewMapBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_order_seriver_complete, FragmentOrderSeriverCompleteBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_payout_methods, FragmentPayoutMethodsBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.fragment_wallet, FragmentWalletBindingImpl::class),
        Row(R.layout.item_active_layout, ItemActiveLayoutBindingImpl::class),
        Row(R.layout.item_fee_breakdow, ItemFeeBreakdowBindingImpl::class),
        Row(R.layout.item_heatmap_type, ItemHeatmapTypeBindingImpl::class),
        Row(R.layout.item_money_base_detail, ItemMoneyBaseDetailBindingImpl::class),
        Row(R.layout.item_money_detail, ItemMoneyDetailBindingImpl::class),
        Row(R.layout.item_order_detail_price_list, ItemOrderDetailPriceListBindingImpl::class),
        Row(R.layout.item_select_layout, ItemSelectLayoutBindingImpl::class),
        Row(R.layout.item_service_order, ItemServiceOrderBindingImpl::class),
        Row(R.layout.item_service_order_inservice, ItemServiceOrderInserviceBindingImpl::class),
        Row(R.layout.layout_process_buttons, LayoutProcessButtonsBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.layout_process_buttons_v2, LayoutProcessButtonsV2BindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.layout_process_preview, LayoutProcessPreviewBindingImpl::class, ProcessOrderViewModel::class),
        Row(R.layout.layout_service_time, LayoutServiceTimeBindingImpl::class, MainViewModel::class),
        Row(R.layout.service_order_item, ServiceOrderItemBindingImpl::class),
    )

    /** The layouts the code inflates without a binding. */
    private val plain = listOf(
        R.layout.activity_common_google_navi, R.layout.custom_amap_info_window, R.layout.custom_amap_marker_up_window,
        R.layout.custom_marker_infowindow, R.layout.hcloadingdialog, R.layout.layout_floating_window,
        R.layout.layout_radiobutton, R.layout.navi_google_custom_bottom_end, R.layout.pickerview_custom_time,
        R.layout.pickerview_options_custom, R.layout.rv_item, R.layout.tips_popup_layout,
    )

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyLayoutInflatesAndBindsItsViewModel() {
        val failures = mutableListOf<String>()
        bound.forEach { row ->
            val activity = host()
            val parent = activity.findViewById<ViewGroup>(android.R.id.content)
            runCatching {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, row.layout, parent, false)
                assertEquals(row.impl.java, binding.javaClass)
                binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }
                    .forEach { assertNotNull(it.name, it.get(binding)) }
                binding.lifecycleOwner = activity
                binding.executePendingBindings()
                row.viewModel?.let { assertTrue(binding.setVariable(BR.viewModel, ViewModelProvider(activity)[it.java])) }
                binding.setVariable(BR.isBackground, true)
                binding.executePendingBindings()
            }.onFailure { failures += "${activity.resources.getResourceEntryName(row.layout)}: $it" }
        }
        val activity = host()
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        plain.forEach { layout ->
            runCatching { LayoutInflater.from(activity).inflate(layout, parent, false) }
                .onFailure { failures += "${activity.resources.getResourceEntryName(layout)}: $it" }
        }
        assertEquals(61, bound.size)
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun artDecodesAndDialogsTakeTheBaseStyle() {
        val activity = host()
        listOf("mipmap", "drawable").forEach { type ->
            File("src/main/res/$type").list()!!.forEach { file ->
                val id = activity.resources.getIdentifier(file.substringBefore('.'), type, activity.packageName)
                assertNotNull(file, ContextCompat.getDrawable(activity, id))
                if (file.endsWith(".png")) {
                    assertNotNull(file, ImageIO.read(activity.resources.openRawResource(id)))
                }
            }
        }
        ToastDialog(activity, "text").showDialog()
        val dialog = ShadowDialog.getLatestDialog()
        val window = dialog.window!!
        assertTrue(dialog.isShowing)
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE))
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        assertEquals(0, (window.decorView.background as ColorDrawable).color)
        assertNotNull(dialog.findViewById(R.id.positive_button))
    }
}
