/*
 * Returns the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package it.eldato.app.ui.fixBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FixBarGrafico2ActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
