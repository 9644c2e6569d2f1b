/*
 * Returns the host activity's ViewModelStore, so ViewModels stored through it are scoped to the
 * activity.
 */
package it.eldato.app.ui.fixBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FixBarGrafico2ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
