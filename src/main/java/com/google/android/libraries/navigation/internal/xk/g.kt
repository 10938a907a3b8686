/*
 * Submits a task to the background executor as soon as the object is built, then chains each read
 * and each cookie update onto that task's result through j.h, running on the same executor.
 */
package com.google.android.libraries.navigation.internal.xk

import android.content.Context
import com.google.android.libraries.navigation.internal.aat.bk
import com.google.android.libraries.navigation.internal.aat.bn
import com.google.android.libraries.navigation.internal.aat.j

/** Reads and updates the zwieback cookie on a background executor. */
class g(
    context: Context,
    backgroundExecutorService: bn
) : h {
    @JvmField
    val a: Context = context

    private val b: bn = backgroundExecutorService

    /**
     * Submitted during construction, so it is already pending before a or b is first called.
     */
    private val c: bk = backgroundExecutorService.submit(d(this))

    override fun a(): bk =
        j.h(c, com.google.android.libraries.navigation.internal.xk.b()::invoke, b)

    override fun b(zwiebackCookie: String) {
        j.h(c, e(zwiebackCookie)::invoke, b)
    }
}
