// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. There is no server: it keeps the defaults set (e.g. from an XML resource) and answers
// from them; fetchAndActivate completes at once, finding nothing new; update listeners are kept.
package com.google.firebase.remoteconfig

import android.content.Context
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val values = mutableMapOf<String, String>()
    private val listeners = mutableListOf<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // Kept but never read, so the minimum fetch interval changes nothing here.
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap><entry><key/><value/></entry>...</defaultsMap>` XML resource. */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> = runCatching {
        val defaults = mutableMapOf<String, String>()
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) defaults[key] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
        defaults
    }.fold(
        onSuccess = { setDefaultsAsync(it) },
        onFailure = { Tasks.forException(FirebaseRemoteConfigException("Defaults XML unreadable", it)) },
    )

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(values) {
            values.clear()
            defaults.forEach { (key, value) -> values[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** No server to fetch from, so nothing new is ever activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(values) { values[key] } ?: DEFAULT_VALUE_FOR_STRING

    /**
     * Listeners are stored but never called, and nothing is returned to remove them, unlike the
     * library, whose method returns a ConfigUpdateListenerRegistration.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        synchronized(listeners) { listeners += listener }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance
            ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}
