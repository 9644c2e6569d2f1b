/*
 * Picks the view-model factory for a store owner that is resolved lazily. It falls back to the
 * fragment's own default factory when the owner offers none.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    val fragment: Fragment
    val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(fragment: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>) : super() {
        this.fragment = fragment
        this.ownerDelegate = ownerDelegate
    }

    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first call, and later calls reuse the
        // same owner.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory: androidx.lifecycle.HasDefaultViewModelProviderFactory? = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner else null
        val factory: androidx.lifecycle.ViewModelProvider.Factory? = if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory else null
        if (factory != null) {
            return factory
        }
        // This line is reached when the owner does not implement
        // HasDefaultViewModelProviderFactory, such as a plain ViewModelStoreOwner.
        return fragment.defaultViewModelProviderFactory
    }
}
