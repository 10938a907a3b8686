// Stand-in for DoKit's AbstractKit: a custom entry of the debug tool panel.
package com.didichuxing.doraemonkit.kit

import android.app.Activity
import android.content.Context

abstract class AbstractKit {
    abstract val icon: Int
    abstract val name: Int
    abstract val category: Int

    abstract fun onClickWithReturn(activity: Activity): Boolean

    abstract fun onAppInit(context: Context?)
}
