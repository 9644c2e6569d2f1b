/*
 * Returns the fragment it was built with on every call, wherever a function that yields a fragment
 * is expected.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.fragment.app.Fragment

class FragmentProducer : kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    val fragment: Fragment

    constructor(fragment: Fragment) : super() {
        this.fragment = fragment
    }

    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
