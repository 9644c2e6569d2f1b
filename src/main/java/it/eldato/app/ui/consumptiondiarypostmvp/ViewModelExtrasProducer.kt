package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from the given producer, falling back to the owner's
 * default extras or [CreationExtras.Empty].
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * An explicit extras producer wins even if the owner has defaults, and the owner is resolved
     * only when no producer is given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: when (
        val owner = ownerDelegate.value
    ) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
