/*
 * Resolves creation extras for a view model in a fixed order. A caller-supplied producer wins,
 * then the lazily resolved owner's default extras, and finally an empty extras object.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.lifecycle.ViewModelStoreOwner

class OwnerExtrasProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?
    val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?, ownerDelegate: Lazy<ViewModelStoreOwner>) : super() {
        this.extrasProducer = extrasProducer
        this.ownerDelegate = ownerDelegate
    }

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val producer = extrasProducer
        // A producer that returns null is treated the same as having no producer.
        val extras: androidx.lifecycle.viewmodel.CreationExtras? = if (producer != null) producer.invoke() else null
        if (extras != null) {
            return extras
        }
        // The owner is resolved only when the producer yields nothing, so the lazy owner is left
        // untouched otherwise.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory: androidx.lifecycle.HasDefaultViewModelProviderFactory? = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner else null
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        }
        // Owners without default extras, such as a bare ViewModelStoreOwner, get
        // CreationExtras.Empty rather than an error.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
