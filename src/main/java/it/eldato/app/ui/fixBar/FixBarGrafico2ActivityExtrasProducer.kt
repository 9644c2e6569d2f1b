/*
 * Gives ViewModel creation extras: the caller's producer result when it is non-null, otherwise the
 * host activity's default extras, which needs the fragment attached.
 */
package it.eldato.app.ui.fixBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FixBarGrafico2ActivityExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
