/*
 * Dagger module that supplies one app-wide instance each of Firebase Remote Config, Messaging and
 * Analytics, taken from the default Firebase app. Remote Config is set up as it is built, with a
 * minimum fetch interval and in-app default values read from an XML resource.
 */
package it.eldato.app.data.repository.thirdParts.firebase

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.messaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import dagger.Module
import dagger.Provides
import it.eldato.app.data.R
import javax.inject.Singleton

@Module
class FirebaseModule {

    companion object {
        /**
         * Fetches within 30 seconds of the last successful one are served from the cache rather
         * than the server.
         */
        private const val FIREBASE_RC_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 30L
    }

    @Provides
    @Singleton
    fun firebaseRemoteConfig(): FirebaseRemoteConfig {
        return Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                this.minimumFetchIntervalInSeconds = FIREBASE_RC_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            })
            // These defaults answer key lookups until a fetch activates server values.
            setDefaultsAsync(R.xml.firebase_remote_config_default_values)
        }
    }

    @Provides
    @Singleton
    fun firebaseMessaging(): FirebaseMessaging = Firebase.messaging

    @Provides
    @Singleton
    fun firebaseAnalytics(): FirebaseAnalytics = Firebase.analytics
}
