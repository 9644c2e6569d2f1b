/*
 * Adapts a plain function into a LiveData observer by forwarding each changed value.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.Observer

private class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
