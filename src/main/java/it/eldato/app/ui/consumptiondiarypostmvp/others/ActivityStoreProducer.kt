/*
 * Returns the host activity's view-model store, so view models kept there follow the activity's
 * lifetime rather than the fragment's.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.fragment.app.Fragment

class ActivityStoreProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    val fragment: Fragment

    constructor(fragment: Fragment) : super() {
        this.fragment = fragment
    }

    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
