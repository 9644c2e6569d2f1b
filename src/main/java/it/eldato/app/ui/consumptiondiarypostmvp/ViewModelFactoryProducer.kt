/*
 * Gives a ViewModel the factory of a lazily resolved ViewModelStoreOwner. The owner is resolved
 * only when invoke runs, not when the producer is built.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the
 * fragment's default factory.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
     * fragment's own default factory.
     */
    override fun invoke(): ViewModelProvider.Factory = when (
        val owner = ownerDelegate.value
    ) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelProviderFactory
    }
}
