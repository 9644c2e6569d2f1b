/*
 * Resolves creation extras in order: the caller's producer when it returns non-null, then the
 * owner's default extras when the owner has a default factory, otherwise CreationExtras.Empty.
 */
package it.eldato.app.ui.fixBar

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FixBarGrafico2OwnerExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading owner.value resolves the lazy owner on the first call.
        return extrasProducer?.invoke() ?: (
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                )
    }
}
