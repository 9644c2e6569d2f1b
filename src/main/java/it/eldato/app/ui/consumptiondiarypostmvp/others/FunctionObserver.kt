/*
 * Adapts a one-argument function to a LiveData Observer and forwards every change to that
 * function.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
    private val function: kotlin.jvm.functions.Function1<kotlin.Any?, Unit>,
) : androidx.lifecycle.Observer<kotlin.Any?>, FunctionAdapter {
    override fun onChanged(value: kotlin.Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality and hash code both follow the wrapped function, so two adapters around the same
     * function count as the same observer.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
