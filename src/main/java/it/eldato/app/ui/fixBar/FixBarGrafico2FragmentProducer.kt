/*
 * Returns the fragment it was built with on every call, deferring access until invoked.
 */
package it.eldato.app.ui.fixBar

import androidx.fragment.app.Fragment

class FixBarGrafico2FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
