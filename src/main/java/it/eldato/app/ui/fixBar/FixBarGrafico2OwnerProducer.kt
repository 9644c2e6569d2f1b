/*
 * Calls the wrapped producer and casts its result; a result that is not a ViewModelStoreOwner
 * throws ClassCastException.
 */
package it.eldato.app.ui.fixBar

import androidx.lifecycle.ViewModelStoreOwner

class FixBarGrafico2OwnerProducer(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
