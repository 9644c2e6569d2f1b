/*
 * Supplies ViewModel creation extras: the caller's producer result when it exists and returns
 * non-null, otherwise the hosting activity's defaults.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
