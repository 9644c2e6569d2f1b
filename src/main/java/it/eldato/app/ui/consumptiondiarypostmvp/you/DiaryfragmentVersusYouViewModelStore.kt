/*
 * Returns the ViewModelStore of the lazily resolved owner, and that owner decides where created
 * ViewModels are kept.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class DiaryfragmentVersusYouViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
