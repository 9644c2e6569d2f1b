/*
 * Returns the hosting activity's ViewModelStore, so ViewModels resolved through it are
 * activity-scoped.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
