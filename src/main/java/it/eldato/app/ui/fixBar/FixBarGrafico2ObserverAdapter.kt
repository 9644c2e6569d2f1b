/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each onChanged value to
 * it.
 */
package it.eldato.app.ui.fixBar

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FixBarGrafico2ObserverAdapter(private val function: Function1<*, *>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Adapters are equal when they wrap the same function, so removing an observer through a new
     * adapter around that function matches the registered one; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function


    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        (function as (Any?)->Any?).invoke(value)
    }
}
