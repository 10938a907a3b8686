package com.google.android.libraries.navigation.internal.vn

import android.content.Context
import com.google.android.libraries.navigation.internal.jy.aa
import com.google.android.libraries.navigation.internal.ms.ar
import com.google.android.libraries.navigation.internal.ms.cq

/** A Curvular binding whose content description is produced from the context by a function. */
class a(
    private val context: Context,
    private val curvularBinder: ar,
    private val c: aa?,
    private val contentDescription: (Context) -> String,
    private val onClickListener: com.google.android.libraries.navigation.internal.vo.a.a,
    private val f: com.google.android.libraries.navigation.internal.ah.a?,
) : com.google.android.libraries.navigation.internal.vo.a {

    /**
     * Computed from the context on every call rather than cached, so it follows the current
     * context.
     */
    override fun d(): String = contentDescription(context)

    /** Notifies the click listener, binds this instance and returns the shared result instance. */
    override fun c(): cq.a {
        // The listener is notified before this instance is bound. The shared result is returned
        // either way.
        onClickListener.a()
        curvularBinder.a(this)
        return cq.a.a
    }

    override fun a(): com.google.android.libraries.navigation.internal.ah.a? = f

    override fun b(): aa? = c
}
