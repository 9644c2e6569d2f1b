/*
 * Wraps a lambda as a LiveData Observer whose equality and hash code follow the wrapped function.
 * Two wrappers around the same function instance therefore match in equality-based lookups.
 */
package it.eldato.app.presentation.map.viewModel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Any Observer that is also a FunctionAdapter is compared by its function delegate, so equals
     * and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
