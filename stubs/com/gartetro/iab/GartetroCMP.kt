// Stand-in for the public API of the Gartetro consent SDK (com.gartetro.iab), whose core can't be
// had here. It keeps the user's accept or reject in SharedPreferences, answers isPurposeEnabled
// from it, tells the change listeners, and asks with a plain dialog.
package com.gartetro.iab

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.SharedPreferences

object GartetroCMP {

    private const val PREFERENCES_NAME = "gartetro_cmp"
    private const val KEY_CONSENT = "consent_accepted"

    private var preferences: SharedPreferences? = null
    private var config: GartetroCMPConfig? = null
    private val listeners = mutableListOf<GartetroCMPChangeListener>()

    @JvmStatic
    fun initialize(application: Application, config: GartetroCMPConfig) {
        this.config = config
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Application.MODE_PRIVATE)
    }

    @JvmStatic
    fun registerChangeListener(listener: GartetroCMPChangeListener) {
        synchronized(listeners) { listeners += listener }
    }

    /** Every purpose follows the user's single choice; none is enabled before the user chose. */
    @JvmStatic
    fun isPurposeEnabled(purposeId: Int): Boolean = preferences?.getBoolean(KEY_CONSENT, false) == true

    /** Asks only while the user has not chosen yet. */
    @JvmStatic
    fun askConsent(activity: Activity) {
        if (preferences?.contains(KEY_CONSENT) == false) showChoice(activity, cancelable = false)
    }

    @JvmStatic
    fun openPreferences(activity: Activity) {
        showChoice(activity, cancelable = true)
    }

    private fun showChoice(activity: Activity, cancelable: Boolean) {
        AlertDialog.Builder(activity)
            .setTitle("Privacy")
            .setMessage(
                "We use cookies and similar technologies to measure how the app is used and to " +
                    "personalise advertising. You can change your choice at any time in the settings."
            )
            .setPositiveButton("Accept all") { _, _ -> choose(true) }
            .setNegativeButton("Reject all") { _, _ -> choose(false) }
            .setCancelable(cancelable)
            .show()
    }

    private fun choose(accepted: Boolean) {
        preferences?.edit()?.putBoolean(KEY_CONSENT, accepted)?.apply()
        synchronized(listeners) { listeners.toList() }.forEach { it.onConsentChanged() }
    }
}
