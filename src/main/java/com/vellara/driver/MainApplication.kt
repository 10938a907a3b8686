/*
 * Sets up shared services when the application process starts: first the driver helper with this
 * app's name, icon and floating logo, then DoKit debug tools with three custom kits, then face
 * verification using constants.
 */
package com.vellara.driver

import android.app.Application
import android.util.Log
import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.vellara.driver.config.Constants
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.dokit.MapTypeSettingKit
import com.vellara.driver.util.dokit.ServerManager
import com.vellara.driver.util.dokit.ServerSettingKit
import com.vellara.driver.util.dokit.VersionKit

class MainApplication : Application() {

    companion object {
        val TAG: String = MainApplication::class.java.simpleName
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        val bdt = BuildConfig.IS_BDT
        VellaraDriverHelper.init(
            this,
            false,
            "1743651121415",
            bdt,
            getString(R.string.app_name),
            R.mipmap.app_icon,
            R.drawable.bg_floating_logo_top
        )
        initDokitx()
        VellaraDriverHelper.initFaceVerify(Constants.FACE_APPID, Constants.FACE_LICENSE)

    }

    private fun initDokitx() {
        val kitList: MutableList<AbstractKit> =
            mutableListOf(ServerSettingKit(), MapTypeSettingKit(), VersionKit())

        // DoKit gets an empty product id and has uploads disabled, and the custom kit list is
        // registered with it.
        DoKit.Builder(this)
            .productId("")
            .disableUpload()
            .customKits(kitList)
            .build()

        // Server and map-type settings are loaded only after DoKit is built, and the server config
        // load is given this application as its context.
        ServerManager.loadServerConfig(this)
        ServerManager.loadMapTypeConfig()
    }
}
