package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The owner is resolved only here, when the store is first requested, not when the producer is
     * built.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
