// Stand-in for Firebase Remote Config's real-time update types (com.google.firebase:firebase-config),
// which no registry here serves.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)
