// Stand-in for the Places SDK entry point (com.google.android.libraries.places.api), which can't be
// had here. Its client searches the small list of addresses shipped beside it (LocalAddresses.kt).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.LocalPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale

object Places {

    private var locale: Locale? = null

    @JvmStatic
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String, locale: Locale?) {
        this.locale = locale ?: Locale.getDefault()
    }

    @JvmStatic
    fun isInitialized() = locale != null

    /** Places must be initialized first. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        val locale = checkNotNull(locale) { "Places must be initialized first." }
        return LocalPlacesClient(LocalAddresses.ALL, locale)
    }
}
