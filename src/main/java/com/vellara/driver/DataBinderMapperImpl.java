/*
 * Maps this app's Android layout resource ids and view tags to the binding classes for its
 * screens, dialogs, list items and shared layouts. A layout id from R.layout is first turned into
 * a local number from 1 to 61 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder uses that number to
 * pick one of two helper switches, each covering a block of up to 50 numbers. The chosen helper
 * checks that the root view's tag equals the one expected tag string before it constructs the
 * matching BindingImpl with the given component and view. getLayoutId runs the other way, from a
 * tag string back to the R.layout id, and convertBrIdToString names the three bindable property
 * ids. All tables are static and filled once by static initialisers, so instances hold no state of
 * their own.
 */
package com.vellara.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.databinding.ActivityDistrictSelectBindingImpl;
import com.vellara.driver.databinding.ActivityDistrictSelectGoogleBindingImpl;
import com.vellara.driver.databinding.ActivityGrabOrderBindingImpl;
import com.vellara.driver.databinding.ActivityGrabRealtimeOrderBindingImpl;
import com.vellara.driver.databinding.ActivityHeatMapBindingImpl;
import com.vellara.driver.databinding.ActivityHeatMapGoogleBindingImpl;
import com.vellara.driver.databinding.ActivityMainBindingImpl;
import com.vellara.driver.databinding.ActivityModeSettingBindingImpl;
import com.vellara.driver.databinding.ActivityNaviViewBindingImpl;
import com.vellara.driver.databinding.ActivityOrderDetailBindingImpl;
import com.vellara.driver.databinding.ActivityOrderDetailGoogleBindingImpl;
import com.vellara.driver.databinding.ActivityPayoutMethodsBindingImpl;
import com.vellara.driver.databinding.ActivityProcessOrderBindingImpl;
import com.vellara.driver.databinding.ActivityWebViewBindingImpl;
import com.vellara.driver.databinding.DialogAdvanceOrderBindingImpl;
import com.vellara.driver.databinding.DialogCancelOrderBindingImpl;
import com.vellara.driver.databinding.DialogCancelOrderCallBindingImpl;
import com.vellara.driver.databinding.DialogCancelOrderPolicyBindingImpl;
import com.vellara.driver.databinding.DialogCompanySelectBindingImpl;
import com.vellara.driver.databinding.DialogConfirmBindingImpl;
import com.vellara.driver.databinding.DialogCountryCodeBindingImpl;
import com.vellara.driver.databinding.DialogFeeBreakdownBindingImpl;
import com.vellara.driver.databinding.DialogHeatmapTypeSelectBindingImpl;
import com.vellara.driver.databinding.DialogLoginCheckBindingImpl;
import com.vellara.driver.databinding.DialogPrivacyPolicyBindingImpl;
import com.vellara.driver.databinding.DialogPrivacyPolicyNoBindingImpl;
import com.vellara.driver.databinding.DialogToastBindingImpl;
import com.vellara.driver.databinding.DialogVersionUpdateBindingImpl;
import com.vellara.driver.databinding.FragmentCurrentOrderBindingImpl;
import com.vellara.driver.databinding.FragmentLoginBindingImpl;
import com.vellara.driver.databinding.FragmentLoginStepOneBindingImpl;
import com.vellara.driver.databinding.FragmentLoginStepTwoBindingImpl;
import com.vellara.driver.databinding.FragmentLoginTestBindingImpl;
import com.vellara.driver.databinding.FragmentMainBindingImpl;
import com.vellara.driver.databinding.FragmentMainTestBindingImpl;
import com.vellara.driver.databinding.FragmentNaviGoogleViewBindingImpl;
import com.vellara.driver.databinding.FragmentNaviViewBindingImpl;
import com.vellara.driver.databinding.FragmentNaviViewTestBindingImpl;
import com.vellara.driver.databinding.FragmentOrderBillCheckBindingImpl;
import com.vellara.driver.databinding.FragmentOrderConfirmGoogleMapBindingImpl;
import com.vellara.driver.databinding.FragmentOrderConfirmMapBindingImpl;
import com.vellara.driver.databinding.FragmentOrderPhoneNumberCheckBindingImpl;
import com.vellara.driver.databinding.FragmentOrderPreviewGoogleMapBindingImpl;
import com.vellara.driver.databinding.FragmentOrderPreviewMapBindingImpl;
import com.vellara.driver.databinding.FragmentOrderSeriverCompleteBindingImpl;
import com.vellara.driver.databinding.FragmentPayoutMethodsBindingImpl;
import com.vellara.driver.databinding.FragmentWalletBindingImpl;
import com.vellara.driver.databinding.ItemActiveLayoutBindingImpl;
import com.vellara.driver.databinding.ItemFeeBreakdowBindingImpl;
import com.vellara.driver.databinding.ItemHeatmapTypeBindingImpl;
import com.vellara.driver.databinding.ItemMoneyBaseDetailBindingImpl;
import com.vellara.driver.databinding.ItemMoneyDetailBindingImpl;
import com.vellara.driver.databinding.ItemOrderDetailPriceListBindingImpl;
import com.vellara.driver.databinding.ItemSelectLayoutBindingImpl;
import com.vellara.driver.databinding.ItemServiceOrderBindingImpl;
import com.vellara.driver.databinding.ItemServiceOrderInserviceBindingImpl;
import com.vellara.driver.databinding.LayoutProcessButtonsBindingImpl;
import com.vellara.driver.databinding.LayoutProcessButtonsV2BindingImpl;
import com.vellara.driver.databinding.LayoutProcessPreviewBindingImpl;
import com.vellara.driver.databinding.LayoutServiceTimeBindingImpl;
import com.vellara.driver.databinding.ServiceOrderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so callers can ask it for bindings by layout id or tag. It has no
 * instance fields; every lookup reads the static tables below, so any instance gives the same
 * answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 61 without gaps, in the same order as the imports and the
   * puts below. 0 is never assigned: SparseIntArray.get returns 0 for a key that was never put,
   * and getDataBinder treats anything not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYDISTRICTSELECT = 1;

  private static final int LAYOUT_ACTIVITYDISTRICTSELECTGOOGLE = 2;

  private static final int LAYOUT_ACTIVITYGRABORDER = 3;

  private static final int LAYOUT_ACTIVITYGRABREALTIMEORDER = 4;

  private static final int LAYOUT_ACTIVITYHEATMAP = 5;

  private static final int LAYOUT_ACTIVITYHEATMAPGOOGLE = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMODESETTING = 8;

  private static final int LAYOUT_ACTIVITYNAVIVIEW = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAILGOOGLE = 11;

  private static final int LAYOUT_ACTIVITYPAYOUTMETHODS = 12;

  private static final int LAYOUT_ACTIVITYPROCESSORDER = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  /**
   * The dialog layouts take local numbers 15 to 28. Every constant here must keep a unique value,
   * because the helpers switch on these constants and Java rejects two equal case labels in one
   * switch.
   */
  private static final int LAYOUT_DIALOGADVANCEORDER = 15;

  private static final int LAYOUT_DIALOGCANCELORDER = 16;

  private static final int LAYOUT_DIALOGCANCELORDERCALL = 17;

  private static final int LAYOUT_DIALOGCANCELORDERPOLICY = 18;

  private static final int LAYOUT_DIALOGCOMPANYSELECT = 19;

  private static final int LAYOUT_DIALOGCONFIRM = 20;

  private static final int LAYOUT_DIALOGCOUNTRYCODE = 21;

  private static final int LAYOUT_DIALOGFEEBREAKDOWN = 22;

  private static final int LAYOUT_DIALOGHEATMAPTYPESELECT = 23;

  private static final int LAYOUT_DIALOGLOGINCHECK = 24;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 25;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYNO = 26;

  private static final int LAYOUT_DIALOGTOAST = 27;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 28;

  /**
   * The fragment layouts take 29 to 47. All of them are below 51, so getDataBinder sends all of
   * them to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCURRENTORDER = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTLOGINSTEPONE = 31;

  private static final int LAYOUT_FRAGMENTLOGINSTEPTWO = 32;

  private static final int LAYOUT_FRAGMENTLOGINTEST = 33;

  private static final int LAYOUT_FRAGMENTMAIN = 34;

  private static final int LAYOUT_FRAGMENTMAINTEST = 35;

  private static final int LAYOUT_FRAGMENTNAVIGOOGLEVIEW = 36;

  private static final int LAYOUT_FRAGMENTNAVIVIEW = 37;

  private static final int LAYOUT_FRAGMENTNAVIVIEWTEST = 38;

  private static final int LAYOUT_FRAGMENTORDERBILLCHECK = 39;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMGOOGLEMAP = 40;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMMAP = 41;

  private static final int LAYOUT_FRAGMENTORDERPHONENUMBERCHECK = 42;

  private static final int LAYOUT_FRAGMENTORDERPREVIEWGOOGLEMAP = 43;

  private static final int LAYOUT_FRAGMENTORDERPREVIEWMAP = 44;

  private static final int LAYOUT_FRAGMENTORDERSERIVERCOMPLETE = 45;

  private static final int LAYOUT_FRAGMENTPAYOUTMETHODS = 46;

  private static final int LAYOUT_FRAGMENTWALLET = 47;

  private static final int LAYOUT_ITEMACTIVELAYOUT = 48;

  private static final int LAYOUT_ITEMFEEBREAKDOW = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ITEMHEATMAPTYPE = 50;

  /**
   * 51 is the first number sent to internalGetViewDataBinding1, since (51 - 1) / 50 is 1. If a
   * constant's value moves across this boundary, its case must move to the other helper too, or
   * that helper's switch falls through to return null.
   */
  private static final int LAYOUT_ITEMMONEYBASEDETAIL = 51;

  private static final int LAYOUT_ITEMMONEYDETAIL = 52;

  private static final int LAYOUT_ITEMORDERDETAILPRICELIST = 53;

  private static final int LAYOUT_ITEMSELECTLAYOUT = 54;

  private static final int LAYOUT_ITEMSERVICEORDER = 55;

  private static final int LAYOUT_ITEMSERVICEORDERINSERVICE = 56;

  private static final int LAYOUT_LAYOUTPROCESSBUTTONS = 57;

  private static final int LAYOUT_LAYOUTPROCESSBUTTONSV2 = 58;

  private static final int LAYOUT_LAYOUTPROCESSPREVIEW = 59;

  private static final int LAYOUT_LAYOUTSERVICETIME = 60;

  /**
   * 61 is the highest local number and equals the capacity given to both lookup tables. A new
   * layout would need constant 62, a put in each table and a case in internalGetViewDataBinding1,
   * whose block reaches up to 100 because (100 - 1) / 50 is still 1.
   */
  private static final int LAYOUT_SERVICEORDERITEM = 61;

  /**
   * Turns arbitrary R.layout resource ids into the dense local numbers above, with capacity 61 for
   * the 61 entries. A key that was never put reads back as 0, and getDataBinder relies on that to
   * reject layouts this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each put uses a different R.layout field, so no later put replaces an earlier
    // one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_district_select, LAYOUT_ACTIVITYDISTRICTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_district_select_google, LAYOUT_ACTIVITYDISTRICTSELECTGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_order, LAYOUT_ACTIVITYGRABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_realtime_order, LAYOUT_ACTIVITYGRABREALTIMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heat_map, LAYOUT_ACTIVITYHEATMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heat_map_google, LAYOUT_ACTIVITYHEATMAPGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mode_setting, LAYOUT_ACTIVITYMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navi_view, LAYOUT_ACTIVITYNAVIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_google, LAYOUT_ACTIVITYORDERDETAILGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payout_methods, LAYOUT_ACTIVITYPAYOUTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process_order, LAYOUT_ACTIVITYPROCESSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advance_order, LAYOUT_DIALOGADVANCEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_order, LAYOUT_DIALOGCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_order_call, LAYOUT_DIALOGCANCELORDERCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_order_policy, LAYOUT_DIALOGCANCELORDERPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_company_select, LAYOUT_DIALOGCOMPANYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_code, LAYOUT_DIALOGCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fee_breakdown, LAYOUT_DIALOGFEEBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heatmap_type_select, LAYOUT_DIALOGHEATMAPTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_check, LAYOUT_DIALOGLOGINCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_no, LAYOUT_DIALOGPRIVACYPOLICYNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_order, LAYOUT_FRAGMENTCURRENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_step_one, LAYOUT_FRAGMENTLOGINSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_step_two, LAYOUT_FRAGMENTLOGINSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_test, LAYOUT_FRAGMENTLOGINTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_test, LAYOUT_FRAGMENTMAINTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navi_google_view, LAYOUT_FRAGMENTNAVIGOOGLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navi_view, LAYOUT_FRAGMENTNAVIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navi_view_test, LAYOUT_FRAGMENTNAVIVIEWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_bill_check, LAYOUT_FRAGMENTORDERBILLCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirm_google_map, LAYOUT_FRAGMENTORDERCONFIRMGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirm_map, LAYOUT_FRAGMENTORDERCONFIRMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_phone_number_check, LAYOUT_FRAGMENTORDERPHONENUMBERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_preview_google_map, LAYOUT_FRAGMENTORDERPREVIEWGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_preview_map, LAYOUT_FRAGMENTORDERPREVIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_seriver_complete, LAYOUT_FRAGMENTORDERSERIVERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payout_methods, LAYOUT_FRAGMENTPAYOUTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_layout, LAYOUT_ITEMACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fee_breakdow, LAYOUT_ITEMFEEBREAKDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heatmap_type, LAYOUT_ITEMHEATMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_base_detail, LAYOUT_ITEMMONEYBASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_detail, LAYOUT_ITEMMONEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_price_list, LAYOUT_ITEMORDERDETAILPRICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_layout, LAYOUT_ITEMSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_order, LAYOUT_ITEMSERVICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_order_inservice, LAYOUT_ITEMSERVICEORDERINSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_process_buttons, LAYOUT_LAYOUTPROCESSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_process_buttons_v2, LAYOUT_LAYOUTPROCESSBUTTONSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_process_preview, LAYOUT_LAYOUTPROCESSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_time, LAYOUT_LAYOUTSERVICETIME);
    // The last put pairs service_order_item with 61, which makes all 61 constants reachable
    // through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_order_item, LAYOUT_SERVICEORDERITEM);
  }

  /**
   * Builds the binding for one inflated root view. If layoutId is unknown, the lookup gives 0 and
   * the method returns null without touching the view. If it is known, the view must carry a
   * non-null tag, or a RuntimeException is thrown before any binding class is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_confirm gives 20, while a layout id that was never put in the
    // table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts always come out of the table as positive numbers, so this test alone separates
    // known ids from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only, and it is the value the helpers compare against
      // each layout's expected tag string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag fails here with an unchecked exception instead of returning
        // null, so the error shows up at the point of binding.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids per helper method
      switch((localizedLayoutId-1)/50) {
        // Numbers 1 to 50 land here. For example, LAYOUT_ACTIVITYMAIN is 7, and (7 - 1) / 50 is 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100 land here. For example, LAYOUT_SERVICEORDERITEM is 61, and (61 - 1)
          // / 50 is 1; only 51 to 61 have cases in that helper.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts. It would also be reached for a block index above 1, that is, a
    // local number of 101 or more.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with one exact string, then either
   * constructs the binding or throws IllegalArgumentException naming the layout and the tag it
   * received. No case falls through into the next.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the local number, not on the tag, so the tag only confirms the layout that
    // the number has already selected.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYDISTRICTSELECT: {
        // equals is called on the string literal, so a tag that is not a String, or is a different
        // string, just compares false and leads to the throw below rather than a
        // ClassCastException.
        if ("layout/activity_district_select_0".equals(tag)) {
          // The binding gets the same component and root view that getDataBinder received. Nothing
          // here keeps the result, so each call constructs a new binding object.
          return new ActivityDistrictSelectBindingImpl(component, view);
        }
        // For example, a root view tagged layout/activity_main_0 but looked up with
        // R.layout.activity_district_select reaches this throw, and the message ends with the tag
        // text it received.
        throw new IllegalArgumentException("The tag for activity_district_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISTRICTSELECTGOOGLE: {
        if ("layout/activity_district_select_google_0".equals(tag)) {
          return new ActivityDistrictSelectGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_district_select_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABORDER: {
        if ("layout/activity_grab_order_0".equals(tag)) {
          return new ActivityGrabOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABREALTIMEORDER: {
        if ("layout/activity_grab_realtime_order_0".equals(tag)) {
          return new ActivityGrabRealtimeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_realtime_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEATMAP: {
        if ("layout/activity_heat_map_0".equals(tag)) {
          return new ActivityHeatMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heat_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEATMAPGOOGLE: {
        if ("layout/activity_heat_map_google_0".equals(tag)) {
          return new ActivityHeatMapGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heat_map_google is invalid. Received: " + tag);
      }
      // LAYOUT_ACTIVITYMAIN is 7, so this case sits in block 0 with the other activity layouts
      // numbered 1 to 14.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODESETTING: {
        if ("layout/activity_mode_setting_0".equals(tag)) {
          return new ActivityModeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIVIEW: {
        if ("layout/activity_navi_view_0".equals(tag)) {
          return new ActivityNaviViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navi_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILGOOGLE: {
        if ("layout/activity_order_detail_google_0".equals(tag)) {
          return new ActivityOrderDetailGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYOUTMETHODS: {
        if ("layout/activity_payout_methods_0".equals(tag)) {
          return new ActivityPayoutMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payout_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROCESSORDER: {
        if ("layout/activity_process_order_0".equals(tag)) {
          return new ActivityProcessOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_process_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // The dialog cases use the same check-then-construct rule as the activity cases. Each
      // expected tag is the layout name with a layout/ prefix and an _0 suffix added.
      case  LAYOUT_DIALOGADVANCEORDER: {
        if ("layout/dialog_advance_order_0".equals(tag)) {
          return new DialogAdvanceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advance_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELORDER: {
        if ("layout/dialog_cancel_order_0".equals(tag)) {
          return new DialogCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELORDERCALL: {
        if ("layout/dialog_cancel_order_call_0".equals(tag)) {
          return new DialogCancelOrderCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELORDERPOLICY: {
        if ("layout/dialog_cancel_order_policy_0".equals(tag)) {
          return new DialogCancelOrderPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPANYSELECT: {
        if ("layout/dialog_company_select_0".equals(tag)) {
          return new DialogCompanySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_company_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUNTRYCODE: {
        if ("layout/dialog_country_code_0".equals(tag)) {
          return new DialogCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEBREAKDOWN: {
        if ("layout/dialog_fee_breakdown_0".equals(tag)) {
          return new DialogFeeBreakdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fee_breakdown is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEATMAPTYPESELECT: {
        if ("layout/dialog_heatmap_type_select_0".equals(tag)) {
          return new DialogHeatmapTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heatmap_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINCHECK: {
        if ("layout/dialog_login_check_0".equals(tag)) {
          return new DialogLoginCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      // This tag and the one in the case above start the same way, but equals needs the whole
      // string, so a tag for dialog_privacy_policy never satisfies this case.
      case  LAYOUT_DIALOGPRIVACYPOLICYNO: {
        if ("layout/dialog_privacy_policy_no_0".equals(tag)) {
          return new DialogPrivacyPolicyNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy_no is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOAST: {
        if ("layout/dialog_toast_0".equals(tag)) {
          return new DialogToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSIONUPDATE: {
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
      }
      // Like the rest of the fragment layouts from 29 to 47, this one is checked in this helper.
      case  LAYOUT_FRAGMENTCURRENTORDER: {
        if ("layout/fragment_current_order_0".equals(tag)) {
          return new FragmentCurrentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSTEPONE: {
        if ("layout/fragment_login_step_one_0".equals(tag)) {
          return new FragmentLoginStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSTEPTWO: {
        if ("layout/fragment_login_step_two_0".equals(tag)) {
          return new FragmentLoginStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_step_two is invalid. Received: " + tag);
      }
      // Each login layout has its own local number and tag, so the lookup cannot confuse the
      // step-one, step-two and test variants with one another.
      case  LAYOUT_FRAGMENTLOGINTEST: {
        if ("layout/fragment_login_test_0".equals(tag)) {
          return new FragmentLoginTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTEST: {
        if ("layout/fragment_main_test_0".equals(tag)) {
          return new FragmentMainTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGOOGLEVIEW: {
        if ("layout/fragment_navi_google_view_0".equals(tag)) {
          return new FragmentNaviGoogleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navi_google_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIVIEW: {
        if ("layout/fragment_navi_view_0".equals(tag)) {
          return new FragmentNaviViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navi_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIVIEWTEST: {
        if ("layout/fragment_navi_view_test_0".equals(tag)) {
          return new FragmentNaviViewTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navi_view_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERBILLCHECK: {
        if ("layout/fragment_order_bill_check_0".equals(tag)) {
          return new FragmentOrderBillCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_bill_check is invalid. Received: " + tag);
      }
      // The Google-map and plain variants of this screen are separate layouts with separate
      // numbers, 40 and 41. Each binding class is built only for its own tag.
      case  LAYOUT_FRAGMENTORDERCONFIRMGOOGLEMAP: {
        if ("layout/fragment_order_confirm_google_map_0".equals(tag)) {
          return new FragmentOrderConfirmGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirm_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCONFIRMMAP: {
        if ("layout/fragment_order_confirm_map_0".equals(tag)) {
          return new FragmentOrderConfirmMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirm_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPHONENUMBERCHECK: {
        if ("layout/fragment_order_phone_number_check_0".equals(tag)) {
          return new FragmentOrderPhoneNumberCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_phone_number_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPREVIEWGOOGLEMAP: {
        if ("layout/fragment_order_preview_google_map_0".equals(tag)) {
          return new FragmentOrderPreviewGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_preview_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPREVIEWMAP: {
        if ("layout/fragment_order_preview_map_0".equals(tag)) {
          return new FragmentOrderPreviewMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_preview_map is invalid. Received: " + tag);
      }
      // The literal must match the layout name exactly as it is spelled,
      // fragment_order_seriver_complete. Renaming the layout without also changing this literal,
      // the constant and both tables would make the lookup throw or miss.
      case  LAYOUT_FRAGMENTORDERSERIVERCOMPLETE: {
        if ("layout/fragment_order_seriver_complete_0".equals(tag)) {
          return new FragmentOrderSeriverCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_seriver_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYOUTMETHODS: {
        if ("layout/fragment_payout_methods_0".equals(tag)) {
          return new FragmentPayoutMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVELAYOUT: {
        if ("layout/item_active_layout_0".equals(tag)) {
          return new ItemActiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_active_layout is invalid. Received: " + tag);
      }
      // item_fee_breakdow is used exactly as its layout is named. Its tag is separate from
      // dialog_fee_breakdown, which has local number 22.
      case  LAYOUT_ITEMFEEBREAKDOW: {
        if ("layout/item_fee_breakdow_0".equals(tag)) {
          return new ItemFeeBreakdowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fee_breakdow is invalid. Received: " + tag);
      }
      // LAYOUT_ITEMHEATMAPTYPE is 50, the last number this helper covers.
      case  LAYOUT_ITEMHEATMAPTYPE: {
        if ("layout/item_heatmap_type_0".equals(tag)) {
          return new ItemHeatmapTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heatmap_type is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, so this line is reached only if a number in that
    // range loses its case; it also gives the method a return on every path.
    return null;
  }

  /**
   * Handles local numbers 51 to 61 by the same rules as internalGetViewDataBinding0. getDataBinder
   * calls it only when (localizedLayoutId - 1) / 50 equals 1.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first case in this block. If this case sat in the other helper instead,
      // getDataBinder would return null for item_money_base_detail, because number 51 is always
      // sent here.
      case  LAYOUT_ITEMMONEYBASEDETAIL: {
        if ("layout/item_money_base_detail_0".equals(tag)) {
          return new ItemMoneyBaseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_base_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONEYDETAIL: {
        if ("layout/item_money_detail_0".equals(tag)) {
          return new ItemMoneyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILPRICELIST: {
        if ("layout/item_order_detail_price_list_0".equals(tag)) {
          return new ItemOrderDetailPriceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_price_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTLAYOUT: {
        if ("layout/item_select_layout_0".equals(tag)) {
          return new ItemSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_layout is invalid. Received: " + tag);
      }
      // item_service_order and item_service_order_inservice are different layouts with different
      // tags, and the shorter tag never equals the longer one.
      case  LAYOUT_ITEMSERVICEORDER: {
        if ("layout/item_service_order_0".equals(tag)) {
          return new ItemServiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEORDERINSERVICE: {
        if ("layout/item_service_order_inservice_0".equals(tag)) {
          return new ItemServiceOrderInserviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_order_inservice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROCESSBUTTONS: {
        if ("layout/layout_process_buttons_0".equals(tag)) {
          return new LayoutProcessButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_process_buttons is invalid. Received: " + tag);
      }
      // The v2 buttons layout has its own number, 58, and its own tag, so the
      // LayoutProcessButtonsBindingImpl case above never serves it.
      case  LAYOUT_LAYOUTPROCESSBUTTONSV2: {
        if ("layout/layout_process_buttons_v2_0".equals(tag)) {
          return new LayoutProcessButtonsV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_process_buttons_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROCESSPREVIEW: {
        if ("layout/layout_process_preview_0".equals(tag)) {
          return new LayoutProcessPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_process_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICETIME: {
        if ("layout/layout_service_time_0".equals(tag)) {
          return new LayoutServiceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_time is invalid. Received: " + tag);
      }
      // 61 is the final case. service_order_item is a separate layout from item_service_order at
      // 55, despite the similar name.
      case  LAYOUT_SERVICEORDERITEM: {
        if ("layout/service_order_item_0".equals(tag)) {
          return new ServiceOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_order_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers from 62 to 100, none of which the lookup table produces.
    return null;
  }

  /**
   * Overload for layouts whose root is made of several views. A null or empty array returns null
   * at once. For a known layout, views[0] must still carry a tag, or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked first so that views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown layoutId gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that gets past the tag check, since the switch above has no case
    // for any layout.
    return null;
  }

  /**
   * Looks up the R.layout id for a root view tag. A null tag returns 0 before the map is touched,
   * and an unknown tag also returns 0 because HashMap.get yields null. For example,
   * layout/fragment_wallet_0 returns R.layout.fragment_wallet.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a bindable property id: 0, 1 and 2 give _all, isBackground and
   * viewModel. Any other id returns null, which is what SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new mapper instance. The initial capacity of 1
   * matches the single entry that is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in its own nested holder class, so it is built only when convertBrIdToString
   * first reads sKeys, following the JVM's rule that a class is initialised on first use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 equals the number of ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named _all, and the other two entries follow in id order.
      sKeys.put(0, "_all");
      sKeys.put(1, "isBackground");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Also a nested holder, so the 61-entry tag table is built on the first getLayoutId call that
   * reaches the map, not when the outer class loads. A null tag returns earlier and does not
   * trigger it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helpers compare against, and values are R.layout ids.
     * This runs the reverse of getDataBinder's path, with no local numbers in between.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each tag here must match the literal in the matching helper case. If either one were
      // changed alone, getLayoutId and getDataBinder would disagree about that layout.
      sKeys.put("layout/activity_district_select_0", com.vellara.driver.R.layout.activity_district_select);
      sKeys.put("layout/activity_district_select_google_0", com.vellara.driver.R.layout.activity_district_select_google);
      sKeys.put("layout/activity_grab_order_0", com.vellara.driver.R.layout.activity_grab_order);
      sKeys.put("layout/activity_grab_realtime_order_0", com.vellara.driver.R.layout.activity_grab_realtime_order);
      sKeys.put("layout/activity_heat_map_0", com.vellara.driver.R.layout.activity_heat_map);
      sKeys.put("layout/activity_heat_map_google_0", com.vellara.driver.R.layout.activity_heat_map_google);
      sKeys.put("layout/activity_main_0", com.vellara.driver.R.layout.activity_main);
      sKeys.put("layout/activity_mode_setting_0", com.vellara.driver.R.layout.activity_mode_setting);
      sKeys.put("layout/activity_navi_view_0", com.vellara.driver.R.layout.activity_navi_view);
      sKeys.put("layout/activity_order_detail_0", com.vellara.driver.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_detail_google_0", com.vellara.driver.R.layout.activity_order_detail_google);
      sKeys.put("layout/activity_payout_methods_0", com.vellara.driver.R.layout.activity_payout_methods);
      sKeys.put("layout/activity_process_order_0", com.vellara.driver.R.layout.activity_process_order);
      sKeys.put("layout/activity_web_view_0", com.vellara.driver.R.layout.activity_web_view);
      sKeys.put("layout/dialog_advance_order_0", com.vellara.driver.R.layout.dialog_advance_order);
      sKeys.put("layout/dialog_cancel_order_0", com.vellara.driver.R.layout.dialog_cancel_order);
      sKeys.put("layout/dialog_cancel_order_call_0", com.vellara.driver.R.layout.dialog_cancel_order_call);
      sKeys.put("layout/dialog_cancel_order_policy_0", com.vellara.driver.R.layout.dialog_cancel_order_policy);
      sKeys.put("layout/dialog_company_select_0", com.vellara.driver.R.layout.dialog_company_select);
      sKeys.put("layout/dialog_confirm_0", com.vellara.driver.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_country_code_0", com.vellara.driver.R.layout.dialog_country_code);
      sKeys.put("layout/dialog_fee_breakdown_0", com.vellara.driver.R.layout.dialog_fee_breakdown);
      sKeys.put("layout/dialog_heatmap_type_select_0", com.vellara.driver.R.layout.dialog_heatmap_type_select);
      sKeys.put("layout/dialog_login_check_0", com.vellara.driver.R.layout.dialog_login_check);
      sKeys.put("layout/dialog_privacy_policy_0", com.vellara.driver.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_privacy_policy_no_0", com.vellara.driver.R.layout.dialog_privacy_policy_no);
      sKeys.put("layout/dialog_toast_0", com.vellara.driver.R.layout.dialog_toast);
      sKeys.put("layout/dialog_version_update_0", com.vellara.driver.R.layout.dialog_version_update);
      sKeys.put("layout/fragment_current_order_0", com.vellara.driver.R.layout.fragment_current_order);
      sKeys.put("layout/fragment_login_0", com.vellara.driver.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_step_one_0", com.vellara.driver.R.layout.fragment_login_step_one);
      sKeys.put("layout/fragment_login_step_two_0", com.vellara.driver.R.layout.fragment_login_step_two);
      sKeys.put("layout/fragment_login_test_0", com.vellara.driver.R.layout.fragment_login_test);
      sKeys.put("layout/fragment_main_0", com.vellara.driver.R.layout.fragment_main);
      sKeys.put("layout/fragment_main_test_0", com.vellara.driver.R.layout.fragment_main_test);
      sKeys.put("layout/fragment_navi_google_view_0", com.vellara.driver.R.layout.fragment_navi_google_view);
      sKeys.put("layout/fragment_navi_view_0", com.vellara.driver.R.layout.fragment_navi_view);
      sKeys.put("layout/fragment_navi_view_test_0", com.vellara.driver.R.layout.fragment_navi_view_test);
      sKeys.put("layout/fragment_order_bill_check_0", com.vellara.driver.R.layout.fragment_order_bill_check);
      sKeys.put("layout/fragment_order_confirm_google_map_0", com.vellara.driver.R.layout.fragment_order_confirm_google_map);
      sKeys.put("layout/fragment_order_confirm_map_0", com.vellara.driver.R.layout.fragment_order_confirm_map);
      sKeys.put("layout/fragment_order_phone_number_check_0", com.vellara.driver.R.layout.fragment_order_phone_number_check);
      sKeys.put("layout/fragment_order_preview_google_map_0", com.vellara.driver.R.layout.fragment_order_preview_google_map);
      sKeys.put("layout/fragment_order_preview_map_0", com.vellara.driver.R.layout.fragment_order_preview_map);
      sKeys.put("layout/fragment_order_seriver_complete_0", com.vellara.driver.R.layout.fragment_order_seriver_complete);
      sKeys.put("layout/fragment_payout_methods_0", com.vellara.driver.R.layout.fragment_payout_methods);
      sKeys.put("layout/fragment_wallet_0", com.vellara.driver.R.layout.fragment_wallet);
      sKeys.put("layout/item_active_layout_0", com.vellara.driver.R.layout.item_active_layout);
      sKeys.put("layout/item_fee_breakdow_0", com.vellara.driver.R.layout.item_fee_breakdow);
      sKeys.put("layout/item_heatmap_type_0", com.vellara.driver.R.layout.item_heatmap_type);
      sKeys.put("layout/item_money_base_detail_0", com.vellara.driver.R.layout.item_money_base_detail);
      sKeys.put("layout/item_money_detail_0", com.vellara.driver.R.layout.item_money_detail);
      sKeys.put("layout/item_order_detail_price_list_0", com.vellara.driver.R.layout.item_order_detail_price_list);
      sKeys.put("layout/item_select_layout_0", com.vellara.driver.R.layout.item_select_layout);
      sKeys.put("layout/item_service_order_0", com.vellara.driver.R.layout.item_service_order);
      sKeys.put("layout/item_service_order_inservice_0", com.vellara.driver.R.layout.item_service_order_inservice);
      sKeys.put("layout/layout_process_buttons_0", com.vellara.driver.R.layout.layout_process_buttons);
      sKeys.put("layout/layout_process_buttons_v2_0", com.vellara.driver.R.layout.layout_process_buttons_v2);
      sKeys.put("layout/layout_process_preview_0", com.vellara.driver.R.layout.layout_process_preview);
      sKeys.put("layout/layout_service_time_0", com.vellara.driver.R.layout.layout_service_time);
      // The last of the 61 entries, which lines up with the last constant,
      // LAYOUT_SERVICEORDERITEM.
      sKeys.put("layout/service_order_item_0", com.vellara.driver.R.layout.service_order_item);
    }
  }
}
