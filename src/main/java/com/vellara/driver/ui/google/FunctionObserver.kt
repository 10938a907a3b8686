/*
 * Adapts a lambda taking a nullable value into a lifecycle Observer that forwards each change to
 * it.
 */
package com.vellara.driver.ui.google

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function:  (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer adapter wrapping the same lambda, so a fresh wrapper matches an
        // existing one.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
