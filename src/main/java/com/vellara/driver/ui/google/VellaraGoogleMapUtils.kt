/*
 * Wraps Google Maps and Navigation SDK helpers in one object, and each call takes the shared
 * application context from VellaraDriverHelper. It converts metre offsets into coordinates, builds
 * marker icons from a view, reads or resets acceptance of the Navigation terms, and checks Play
 * Services availability. showGooglePrivacyPolicy reports acceptance through a callback, and that
 * callback comes asynchronously when the terms dialog is shown.
 */
package com.vellara.driver.ui.google

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.google.maps.android.ui.IconGenerator
import com.vellara.driver.R
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.VellaraDriverHelper

object VellaraGoogleMapUtils {

    const val TAG = "VellaraGoogleMapUtils"

    fun computeOffset(latlng: LatLng, metersNorth: Double, metersEast: Double): LatLng {
        // Calculate the offset (flat approximation on the equatorial earth radius)
        val dLng = metersEast / 6378137.0 / Math.cos(latlng.latitude * Math.PI / 180)
        val newLng = (latlng.longitude * Math.PI / 180 + dLng) * 180 / Math.PI
        // North offsets are not scaled: 1 km north adds about 0.009 degrees of latitude anywhere.
        return LatLng((latlng.latitude * Math.PI / 180 + metersNorth / 6378137.0) * 180 / Math.PI, newLng)
    }

    fun createIconGenerator(contentView: View): IconGenerator {
        val application = VellaraDriverHelper.application
        val iconGenerator = IconGenerator(application)
        iconGenerator.setContentView(contentView)
        // A null background removes the default frame, so the bitmap shows only the content view.
        iconGenerator.setBackground(null)
        return iconGenerator
    }

    fun resetTermsAccepted() {
        val application = VellaraDriverHelper.application
        NavigationApi.resetTermsAccepted(application)
    }

    fun areTermsAccepted(): Boolean {
        val application = VellaraDriverHelper.application
        return NavigationApi.areTermsAccepted(application)
    }

    fun showGooglePrivacyPolicy(activity: Activity, callBack: (result: Boolean) -> Unit) {
        // If the terms are already accepted, the dialog is skipped and true is reported at once.
        if (NavigationApi.areTermsAccepted(VellaraDriverHelper.application)) {
            callBack.invoke(true)
        } else {
            NavigationApi.showTermsAndConditionsDialog(
                activity,
                AppUtils.getAppName(VellaraDriverHelper.application),
                VellaraDriverHelper.application.getString(R.string.google_navi_privacy), { accepted ->
                    if (accepted) {
                        callBack.invoke(true)
                    } else {
                        // If the activity is finishing or destroyed, no warning is shown and the
                        // callback is never called; otherwise false is reported only after the
                        // warning's positive button is tapped.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val warnToastDialog =
                                ToastDialog(activity, activity.getString(R.string.warn_google_privacy))
                            warnToastDialog.setPositiveButtonListener {
                                callBack.invoke(false)
                            }
                            warnToastDialog.showDialog()
                        }
                    }
                }
            )
        }
    }

    /**
     * 判断谷歌地图服务是否可用
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        // 谷歌 API接口
        val googleApiAvailability = GoogleApiAvailability.getInstance();
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(VellaraDriverHelper.application);
        // Any result other than SUCCESS, including codes the user could resolve, counts as
        // unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }

}
