/*
 * Chooses the ViewModel factory of the lazily resolved owner when it offers a default one,
 * otherwise the fragment's own default factory. Reading owner.value forces the Lazy, so the owner
 * producer runs on the first call.
 */
package it.eldato.app.ui.fixBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FixBarGrafico2OwnerFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
