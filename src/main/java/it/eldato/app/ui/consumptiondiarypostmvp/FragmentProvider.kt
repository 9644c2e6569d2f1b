/*
 * Holds one fragment instance and returns that same instance on every invocation.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
