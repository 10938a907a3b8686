// Stand-in for DoKit's entry point: the builder keeps the custom kits and starts each with the app.
package com.didichuxing.doraemonkit

import android.app.Application
import com.didichuxing.doraemonkit.kit.AbstractKit

object DoKit {
    var kits: List<AbstractKit> = emptyList()
        private set

    class Builder(private val application: Application) {
        private var customKits: List<AbstractKit> = emptyList()

        fun productId(productId: String) = this

        fun disableUpload() = this

        fun customKits(kits: List<AbstractKit>) = apply { customKits = kits.toList() }

        fun build() {
            kits = customKits
            kits.forEach { it.onAppInit(application) }
        }
    }
}
