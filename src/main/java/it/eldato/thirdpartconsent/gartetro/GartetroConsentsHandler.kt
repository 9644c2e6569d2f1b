package it.eldato.thirdpartconsent.gartetro

import android.app.Activity
import android.app.Application

import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import com.gartetro.iab.GartetroCMPConfig

import it.eldato.app.thirdPartConsent.R
import it.eldato.thirdpartconsent.ThirdPartConsentsAskHandler
import it.eldato.thirdpartconsent.ThirdPartConsentsHandler
import it.eldato.thirdpartconsent.ThirdPartConsentsPreferencesHandler

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class GartetroConsentsHandler: ThirdPartConsentsHandler, ThirdPartConsentsPreferencesHandler, ThirdPartConsentsAskHandler {
    /**
     * Replay of 1 with DROP_OLDEST means tryEmit never fails, and a new collector receives only
     * the latest consents.
     */
    override val firebaseAnalyticsConsentsFlow = MutableSharedFlow<GartetroFirebaseConsents>(1, 0, BufferOverflow.DROP_OLDEST)

    override fun init(application: Application) {
        val gartetroCMPConfig = GartetroCMPConfig.builder()
            .jsonResource(R.raw.gartetro_config) // Gartetro CMP configuration json file
            .applyStyles(true) // sets if styles to be applied to Activities declared in Gartetro Library AndroidManifest
            .build()

        // ---------- Gartetro Implementation ----------
        // CMP Initialization
        GartetroCMP.initialize(application, gartetroCMPConfig)
        // The listener reports only later changes, so the current state is emitted explicitly
        // right after registering it.
        GartetroCMP.registerChangeListener(gartetroCMPChangeListener)
        refreshGartetroConsents()
    }

    /**
     * Aggiorna i consensi legati ai cookies della libreria di firebase
     */
    private fun refreshGartetroConsents() {
        // scopo 4 per analytics, scopo 5 per i consensi pubblicitari
        val consents = GartetroFirebaseConsents(
            analyticsStorageGranted = GartetroCMP.isPurposeEnabled(4),
            adStorageGranted = GartetroCMP.isPurposeEnabled(5),
            adPersonalizationGranted = GartetroCMP.isPurposeEnabled(5),
            adUserDataGranted = GartetroCMP.isPurposeEnabled(5),
        )
        // This cannot fail, because the single replay slot is overwritten under DROP_OLDEST.
        firebaseAnalyticsConsentsFlow.tryEmit(consents)
    }

    /**
     * This property is initialised at construction, so it already exists before init can register
     * it.
     */
    private val gartetroCMPChangeListener = GartetroCMPChangeListener {
        refreshGartetroConsents()
    }

    override fun openPreferences(activity: Activity) {
        GartetroCMP.openPreferences(activity)
    }

    /**
     * Called unconditionally. Whether a prompt actually appears is left to GartetroCMP.
     */
    override fun askConsentIfNeeded(activity: Activity) {
        GartetroCMP.askConsent(activity)
    }
}
