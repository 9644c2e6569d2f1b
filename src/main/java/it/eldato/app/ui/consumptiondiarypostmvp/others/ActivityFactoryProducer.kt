/*
 * Returns the host activity's default view-model factory for a fragment and reads it again on each
 * call.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.fragment.app.Fragment

class ActivityFactoryProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    val fragment: Fragment

    constructor(fragment: Fragment) : super() {
        this.fragment = fragment
    }

    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
