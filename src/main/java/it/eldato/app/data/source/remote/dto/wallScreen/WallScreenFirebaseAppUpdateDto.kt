/*
 * Holds the app-update wall screen payload as Moshi reads it from JSON. Each property is bound to
 * its JSON key by @Json.
 */
package it.eldato.app.data.source.remote.dto.wallScreen

import com.squareup.moshi.Json

/**
 * Several Kotlin names differ from their JSON keys: enabled becomes isEnabled, ctaEnabled and
 * ctaLabel become isMainCtaEnabled and mainCtaLabel, skipCtaEnabled becomes isSkipCtaEnabled, and
 * storeURL becomes googlePlayStoreURL.
 */
data class WallScreenFirebaseAppUpdateDto(
    @Json(name = "enabled")
    val isEnabled: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val body: String,
    @Json(name = "firstContactLabel")
    val firstContactLabel: String,
    @Json(name = "firstContactValue")
    val firstContactValue: String,
    @Json(name = "secondContactLabel")
    val secondContactLabel: String,
    @Json(name = "secondContactValue")
    val secondContactValue: String,
    @Json(name = "ctaEnabled")
    val isMainCtaEnabled: Boolean,
    @Json(name = "ctaLabel")
    val mainCtaLabel: String,
    @Json(name = "storeURL")
    val googlePlayStoreURL: String,
    @Json(name = "skipCtaEnabled")
    val isSkipCtaEnabled: Boolean,
    @Json(name = "skipCtaLabel")
    val skipCtaLabel: String,
)
