/*
 * Delegates to the given owner producer on every call, so the owner is resolved lazily, not at
 * construction.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
