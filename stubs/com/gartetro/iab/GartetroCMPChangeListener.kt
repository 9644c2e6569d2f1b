// Stand-in for the consent change listener of the Gartetro consent SDK (com.gartetro.iab), whose
// core can't be had here.
package com.gartetro.iab

/** Told after the user's consent choice changed. */
fun interface GartetroCMPChangeListener {
    fun onConsentChanged()
}
