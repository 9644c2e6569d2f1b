/*
 * Supplies view-model creation extras for a fragment. It prefers a caller-given producer and
 * otherwise falls back to the host activity's defaults.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.fragment.app.Fragment

class ActivityExtrasProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?
    val fragment: Fragment

    constructor(extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?, fragment: Fragment) : super() {
        this.extrasProducer = extrasProducer
        this.fragment = fragment
    }

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val producer = extrasProducer
        // If the producer is missing, or it returns null, the code falls through to the activity
        // extras below.
        val extras: androidx.lifecycle.viewmodel.CreationExtras? = if (producer != null) producer.invoke() else null
        if (extras != null) {
            return extras
        }
        // requireActivity throws if the fragment is not attached, so invoke must run only while
        // the fragment has an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
