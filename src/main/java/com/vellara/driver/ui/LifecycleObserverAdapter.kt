/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two adapters around one function compare equal; onChanged just calls it.
 */
package com.vellara.driver.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class LifecycleObserverAdapter(private val function: (Any?) -> kotlin.Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
