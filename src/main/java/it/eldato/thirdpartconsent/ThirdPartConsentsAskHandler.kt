package it.eldato.thirdpartconsent

import android.app.Activity

/**
 * Implemented by forwarding to GartetroCMP.askConsent, with no check of its own.
 */
interface ThirdPartConsentsAskHandler {
    fun askConsentIfNeeded(activity: Activity)
}
