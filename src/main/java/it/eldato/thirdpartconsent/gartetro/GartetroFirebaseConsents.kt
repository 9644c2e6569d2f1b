package it.eldato.thirdpartconsent.gartetro

/**
 * Dati relativi ai consensi per i vari componenti firebase
 */
data class GartetroFirebaseConsents(
    val analyticsStorageGranted: Boolean,
    val adStorageGranted: Boolean,
    val adPersonalizationGranted: Boolean,
    val adUserDataGranted: Boolean,
)
