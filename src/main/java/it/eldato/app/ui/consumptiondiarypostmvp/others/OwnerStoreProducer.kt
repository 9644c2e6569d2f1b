/*
 * Returns the view-model store of a lazily resolved owner. The first call resolves the owner, and
 * later calls reuse it.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) : super() {
        this.ownerDelegate = ownerDelegate
    }

    override fun invoke(): androidx.lifecycle.ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
