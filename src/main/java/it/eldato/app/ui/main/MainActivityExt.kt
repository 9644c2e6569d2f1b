/*
 * Casts the fragment's host activity to MainActivity; a different host throws ClassCastException.
 */
package it.eldato.app.ui.main

import androidx.fragment.app.Fragment

fun Fragment.requireMainActivity(): MainActivity {
    return requireActivity() as MainActivity
}
