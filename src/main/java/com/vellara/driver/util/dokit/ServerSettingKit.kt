/*
 * Registers a DoKit debug panel entry whose icon, name and category resource ids are all 0.
 * Clicking it only returns true, and its app-init hook does nothing.
 */
package com.vellara.driver.util.dokit

import android.app.Activity
import android.content.Context

import com.didichuxing.doraemonkit.kit.AbstractKit

class ServerSettingKit : AbstractKit() {
    override val icon: Int
        get() = 0
    override val name: Int
        get() = 0
    override val category: Int
        get() = 0

    /**
     * Returns true and performs no other action.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        return true
    }

    override fun onAppInit(context: Context?) {
    }

    companion object {
        val TAG: String = ServerSettingKit::class.java.simpleName
    }
}
