/*
 * Offers server and map-type config loading. Currently loadServerConfig always returns null and
 * loadMapTypeConfig does nothing.
 */
package com.vellara.driver.util.dokit

import android.content.Context

object ServerManager {
    const val TAG = "ServerManager"
    fun loadServerConfig(context: Context): ServerConfig? {
        return null
    }

    fun loadMapTypeConfig() {
    }
}
