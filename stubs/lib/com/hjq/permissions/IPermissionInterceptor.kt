// Stand-in for XXPermissions' IPermissionInterceptor: called around the system request.
package com.hjq.permissions

import android.app.Activity

interface IPermissionInterceptor {
    /** Called before the system is asked; the request goes ahead when request() is run. */
    fun launchPermissionRequest(activity: Activity, permissions: List<String>, request: () -> Unit) = request()

    /** Called when the system request has ended, before the callback is told. */
    fun finishPermissionRequest(activity: Activity, permissions: List<String>) {}
}
