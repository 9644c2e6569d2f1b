/*
 * Runs app startup setup and supplies the WorkManager configuration. init performs its steps in a
 * fixed order. It initializes Firebase, then the push notification connector and channel, then
 * third-party consents. The consent step also starts a coroutine that copies each emitted consent
 * set into Firebase Analytics. Next it registers a receiver for download-complete broadcasts, and
 * last it enqueues a one-time address migration. The WorkManager configuration uses the Hilt
 * worker factory and debug-level logging.
 */
package it.eldato.app.data.repository.application

import it.eldato.app.data.coroutines.AppLifecycle
import it.eldato.app.data.coroutines.AppCoroutineScopeDispatcherMain
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.repository.address.storage.AddressMigrationWorker
import it.eldato.app.data.repository.notifications.FirebaseNotificationUtils
import it.eldato.app.data.repository.notifications.MarketingCloudConnector
import it.eldato.app.dataaccess.repository.application.ApplicationRepository
import it.eldato.app.entity.analytics.AnalyticsPermanentData
import it.eldato.thirdpartconsent.ThirdPartConsents
import it.eldato.thirdpartconsent.gartetro.GartetroFirebaseConsents

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApplicationRepositoryImpl @Inject constructor(
    @AppCoroutineScopeDispatcherMain private val appCoroutineScope: CoroutineScope,
    @ApplicationContext private val appContext: Context,
    @AppLifecycle private val appLifecycle: Lifecycle,
    private val firebaseMessaging: FirebaseMessaging,
    private val firebaseAnalytics: FirebaseAnalytics,
    private var workerFactory: HiltWorkerFactory
) : ApplicationRepository {

    /**
     * HiltWorkerFactory lets WorkManager build workers through Hilt, so workers can receive
     * injected dependencies.
     */
    override fun getWorkManagerConfiguration() = Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .setMinimumLoggingLevel(Log.DEBUG)
        .build()

    /**
     * Every step runs synchronously on the caller's thread, except the consent collection, which
     * is launched in appCoroutineScope and keeps running after init returns. Calling init twice
     * would register a second receiver and start a second collector.
     */
    override fun init(application: Application) {
        initTimber()
        initNetworkLogger(application)
        initFirebaseApp(application)
        initPushNotifications(application)
        initThirdPartConsents(application)
        registerDownloadManagerReceiver(application)
        enqueueAddressMigration(application)
    }

    private fun initTimber() {
    }

    private fun initNetworkLogger(application: Application) {
    }

    private fun initFirebaseApp(application: Application) {
        // Initializes the default Firebase app from the application's resources.
        FirebaseApp.initializeApp(application)
        printFirebaseMessagingTokenInDebugMode()
    }

    private fun initPushNotifications(application: Application) {
        MarketingCloudConnector.initialize(application)
        FirebaseNotificationUtils.createNotificationChannel(application)
    }

    private fun initThirdPartConsents(application: Application) {
        ThirdPartConsents.init(application)
        // collect suspends for as long as the flow keeps emitting. This coroutine therefore lives
        // until appCoroutineScope is cancelled or the flow completes, and it calls
        // setFirebaseAnalyticsConsents once per emission.
        appCoroutineScope.launch {
            ThirdPartConsents.firebaseAnalyticsConsentsFlow.collect(::setFirebaseAnalyticsConsents)
        }
    }

    /**
     * Applies four consent types in a single setConsent call, then stores the consent_type user
     * property. buildValue derives that property from only the analytics-storage and ad-storage
     * flags. For example, analyticsStorageGranted = true and adStorageGranted = false set
     * analytics storage to GRANTED and ad storage to DENIED.
     */
    fun setFirebaseAnalyticsConsents(gartetroFirebaseConsents: GartetroFirebaseConsents) {
        firebaseAnalytics.apply {
            setConsent(
                ConsentBuilder().apply {
                    analyticsStorage = gartetroFirebaseConsents.analyticsStorageGranted.buildConsentStatus()
                    adStorage = gartetroFirebaseConsents.adStorageGranted.buildConsentStatus()
                    adPersonalization = gartetroFirebaseConsents.adPersonalizationGranted.buildConsentStatus()
                    adUserData = gartetroFirebaseConsents.adUserDataGranted.buildConsentStatus()
                }.asMap()
            )
            setUserProperty(
                "consent_type",
                AnalyticsPermanentData.Consents.buildValue(
                    gartetroFirebaseConsents.analyticsStorageGranted,
                    gartetroFirebaseConsents.adStorageGranted
                )
            )
        }
    }

    private fun Boolean.buildConsentStatus(): ConsentStatus = if (this) ConsentStatus.GRANTED else ConsentStatus.DENIED

    private fun printFirebaseMessagingTokenInDebugMode() {
    }

    /**
     * Moves the addresses of the old storage to the new one; those it cannot resolve stay for the
     * next start.
     */
    private fun enqueueAddressMigration(application: Application) {
        // The worker's class name serves as the unique work name. With KEEP, a new request is
        // ignored while one under that name is still pending or running, so repeated starts do not
        // stack migrations. Once that work finishes, the next start enqueues the migration again.
        WorkManager.getInstance(application).enqueueUniqueWork(
            AddressMigrationWorker::class.java.name,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(AddressMigrationWorker::class.java),
        )
    }

    private fun registerDownloadManagerReceiver(application: Application) {
        // The overload that takes a flag, along with RECEIVER_EXPORTED, exists only from API 33
        // (TIRAMISU) onward. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(
                DownloadManagerReceiver(), IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            application.registerReceiver(
                DownloadManagerReceiver(), IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }
}
