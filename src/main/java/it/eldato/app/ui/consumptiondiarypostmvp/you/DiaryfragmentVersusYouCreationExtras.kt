/*
 * Supplies the CreationExtras used when a ViewModel is created. A caller-given producer wins when
 * it is present and returns non-null. Otherwise it uses the lazily resolved owner's default
 * extras, or empty extras when the owner offers none.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DiaryfragmentVersusYouCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // The owner is resolved only here, on invoke, so the Lazy is not forced when the producer
        // supplies extras.
        return extrasProducer?.invoke()
                ?: when (val owner = ownerDelegate.value) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
    }

}
