/*
 * Builds a custom info-window view for map markers from each marker's title and snippet, holding
 * the context weakly.
 */
package com.vellara.driver.ui.google

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.vellara.driver.util.CommonHelper
import java.lang.ref.WeakReference

class CustomInfoWindowAdapter(val weakReference: WeakReference<Context>) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        // When the context is gone this returns null, and with getInfoContents also null the map
        // falls back to its default window.
        return weakReference.get()?.let {
            CommonHelper.instance.createInfoWindowView(it, marker.title, marker.snippet ?: "")
        }
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

}
