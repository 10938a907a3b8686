// Stand-in for XXPermissions: checks and asks for permissions through Android's own permission API.
package com.hjq.permissions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = LinkedHashSet<String>()
    private var interceptor: IPermissionInterceptor? = null

    fun permission(permission: String) = apply { permissions += permission }

    fun permission(permissions: List<String>) = apply { this.permissions += permissions }

    fun interceptor(interceptor: IPermissionInterceptor) = apply { this.interceptor = interceptor }

    /**
     * Already granted: onGranted at once. Otherwise the interceptor runs, the system is asked for the
     * runtime permissions (ActivityCompat.requestPermissions through the activity's result registry)
     * and then the overlay settings page is opened if SYSTEM_ALERT_WINDOW is missing; the grant state
     * is read again from the host afterwards and reported.
     */
    fun request(callback: OnPermissionCallback?) {
        val asked = permissions.toList()
        if (checkMode) checkManifest(asked)
        val missing = asked.filterNot { granted(activity, it) }
        if (missing.isEmpty()) {
            callback?.onGranted(asked, true)
            return
        }
        val interceptor = interceptor ?: object : IPermissionInterceptor {}
        interceptor.launchPermissionRequest(activity, asked) {
            askRuntime(missing - Permission.SYSTEM_ALERT_WINDOW) { results ->
                askOverlay(Permission.SYSTEM_ALERT_WINDOW in missing) {
                    interceptor.finishPermissionRequest(activity, asked)
                    deliver(asked, results, callback)
                }
            }
        }
    }

    private fun askRuntime(runtime: List<String>, then: (Map<String, Boolean>) -> Unit) =
        if (runtime.isEmpty()) then(emptyMap())
        else launch(ActivityResultContracts.RequestMultiplePermissions(), runtime.toTypedArray(), then)

    private fun askOverlay(needed: Boolean, then: () -> Unit) =
        if (!needed) then()
        else launch(
            ActivityResultContracts.StartActivityForResult(),
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        ) { then() }

    private fun <I, O> launch(contract: ActivityResultContract<I, O>, input: I, then: (O) -> Unit) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("XXPermissions#" + nextKey++, contract) {
            launcher.unregister()
            then(it)
        }
        try {
            launcher.launch(input)
        } catch (e: ActivityNotFoundException) {
            launcher.unregister()
            then(contract.parseResult(Activity.RESULT_CANCELED, null))
        }
    }

    private fun deliver(asked: List<String>, results: Map<String, Boolean>, callback: OnPermissionCallback?) {
        val (granted, denied) = asked.partition { results[it] == true || granted(activity, it) }
        if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback?.onDenied(denied, denied.any {
            it != Permission.SYSTEM_ALERT_WINDOW && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        })
    }

    private fun checkManifest(asked: List<String>) {
        val declared = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        asked.firstOrNull { it !in declared }?.let { throw IllegalStateException("$it is not declared in the manifest") }
    }

    companion object {
        private var checkMode = true
        private var nextKey = 0

        fun with(activity: ComponentActivity) = XXPermissions(activity)

        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        /** On (the default), a request for a permission the manifest doesn't declare throws. */
        fun setCheckMode(checkMode: Boolean) {
            this.checkMode = checkMode
        }

        fun isGranted(context: Context, vararg permissions: String) = permissions.all { granted(context, it) }

        fun isGranted(context: Context, vararg permissions: Array<out String>) =
            permissions.all { group -> group.all { granted(context, it) } }

        fun isGranted(context: Context, permissions: List<String>) = permissions.all { granted(context, it) }

        private fun granted(context: Context, permission: String) =
            if (permission == Permission.SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
