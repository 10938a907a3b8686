/*
 * Checks and requests Android runtime permissions for the microphone and location. Checks either
 * read the application context directly or go through XXPermissions with the top activity. Request
 * methods pass a rationale message to PermissionLocationInterceptor and show a failure toast when
 * a request is not fully granted. The three suspend methods switch to the main thread, bridge the
 * library callback into a CompletableDeferred, and suspend until a callback completes it. They
 * return true, and start the location service, only when every requested permission is granted.
 */
package com.vellara.driver.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.vellara.driver.service.DriverServiceManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.phoebe.permissions.library.PermissionLocationInterceptor
import com.phoebe.permissions.library.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PermissionsUtils {

    /**
     * Returns false at the first permission that is not granted, checked against the application
     * context so no activity is needed; an empty argument list returns true.
     */
    fun checkPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(VellaraDriverHelper.application, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun checkPermissionsRecordAudio(): Boolean {
        return checkPermissions(Manifest.permission.RECORD_AUDIO)
    }

    fun checkPermissionsLocation(): Boolean {
        // Background location became a separate runtime permission in Android 10 (Q), so it is
        // required from Q up; below Q only coarse and fine are checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) checkPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        else checkPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun isGranted(vararg permissions: String): Boolean {
        // Unlike checkPermissions, this needs an activity on top, and it returns false when there
        // is none even if the permissions are granted.
        return if (AppManager.instance.topActivity == null) false
        else XXPermissions.isGranted(AppManager.instance.topActivity!!, permissions)
    }

    fun isGrantedRecordAudio(): Boolean {
        return isGranted(Manifest.permission.RECORD_AUDIO)
    }

    fun isGrantedLocation(): Boolean {
        // Background location is included on every SDK level here, unlike
        // checkPermissionsLocation, which drops it below Q.
        return isGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    ///申请权限
    fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        message: String,
        callback: OnPermissionCallback? = null
    ) {
        // The message is handed to PermissionLocationInterceptor for this request; the caller's
        // callback, if any, is told the outcome after the toast.
        XXPermissions.with(activity)
            .permission(permissions)
            .interceptor(PermissionLocationInterceptor(activity, message))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant still counts as failure for the toast, while the caller
                    // receives allGranted false and decides what to do.
                    if (!allGranted) {
                        ToastUtil.show(R.string.common_permission_fail_hint)
                    }
                    callback?.onGranted(permissions, allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Both branches show the same toast, so doNotAskAgain only changes what is
                    // forwarded to the caller's callback.
                    if (doNotAskAgain) {
                        ToastUtil.show(R.string.common_permission_fail_hint)
                    } else {
                        ToastUtil.show(R.string.common_permission_fail_hint)
                    }
                    callback?.onDenied(permissions, doNotAskAgain)
                }
            })
    }

    /**
     * The request is started on the main thread, and the coroutine then waits on the deferred. If
     * neither callback fires, the call never returns.
     */
    suspend fun requestLocationPermissionWithResult(activity: FragmentActivity):Boolean = withContext(Dispatchers.Main){
        val deferred = CompletableDeferred<Boolean>()

        XXPermissions.with(activity)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_BACKGROUND_LOCATION)
            .interceptor(
                PermissionLocationInterceptor(
                    activity,
                    activity.getString(R.string.common_permission_location_message2)
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        deferred.complete(true)
                        // The location service starts only on a full grant. A partial grant yields
                        // false and leaves the service untouched.
                        DriverServiceManager.startLocationService()
                    } else {
                        ToastUtil.show(R.string.common_permission_fail_hint)
                        deferred.complete(false)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtil.show(R.string.common_permission_fail_hint)
                    // A denial completes with false whether or not doNotAskAgain is set.
                    deferred.complete(false)
                }
            })
        deferred.await()
    }

    /**
     * This works like requestLocationPermissionWithResult but also asks for RECORD_AUDIO, using
     * the same location message. A missing microphone grant therefore makes the result false and
     * keeps the location service from starting.
     */
    suspend fun requestLocationRecodePermissionWithResult(activity: FragmentActivity):Boolean = withContext(Dispatchers.Main){
        val deferred = CompletableDeferred<Boolean>()

        XXPermissions.with(activity)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_BACKGROUND_LOCATION)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(
                PermissionLocationInterceptor(
                    activity,
                    activity.getString(R.string.common_permission_location_message2)
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        deferred.complete(true)
                        DriverServiceManager.startLocationService()
                    } else {
                        ToastUtil.show(R.string.common_permission_fail_hint)
                        deferred.complete(false)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtil.show(R.string.common_permission_fail_hint)
                    deferred.complete(false)
                }
            })
        deferred.await()
    }

    /**
     * Only fine and coarse location are requested here, without background, and a different
     * rationale message is shown; the service still starts on a full grant.
     */
    suspend fun requestLocationPermission(activity: FragmentActivity): Boolean = withContext(Dispatchers.Main) {
        val deferred = CompletableDeferred<Boolean>()

        XXPermissions.with(activity)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .interceptor(
                PermissionLocationInterceptor(
                    activity,
                    activity.getString(R.string.common_permission_location_message3)
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        deferred.complete(true)
                        DriverServiceManager.startLocationService()
                    } else {
                        ToastUtil.show(R.string.common_permission_fail_hint)
                        deferred.complete(false)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtil.show(R.string.common_permission_fail_hint)
                    deferred.complete(false)
                }
            })
        deferred.await()
    }

    fun haveFullLocationPermission():Boolean{
        // Both GPS being enabled and isGrantedLocation are required, and the latter includes
        // background location and needs a top activity. For example, GPS on with background
        // location denied gives false.
        return AppUtils.isGpsEnabled() && isGrantedLocation()
    }
}
