package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by the given producer.
 */
class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invocation, so the owner is resolved lazily.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
