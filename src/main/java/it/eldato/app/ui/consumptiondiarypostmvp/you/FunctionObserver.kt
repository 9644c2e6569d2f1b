/*
 * Adapts a plain Kotlin function to a LiveData Observer, forwarding each changed value unchanged,
 * including null.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

}
