/*
 * Decides which blocking wall screen the app must show by trying, in priority order, a Remote
 * Config maintenance entry, a backend maintenance check, a Remote Config app-update entry and
 * finally backend reachability, returning the first that succeeds. getWallScreen refreshes Remote
 * Config before reading it, so later getString calls see the newest activated values. Separately,
 * a Remote Config update listener registered at construction reacts to changes of the app_update
 * or app_maintenance keys and pushes show or dismiss events through two shared flows. Both paths
 * read the same FirebaseRemoteConfig instance and decode its JSON with the injected parser.
 */
package it.eldato.app.data.repository.wallScreen

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.any.toUnit
import com.ey.utils.collections.containsAtLeastOnce
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.api.MaintenanceApi
import it.eldato.app.data.source.remote.dto.wallScreen.WallScreenFirebaseAppMaintenanceDto
import it.eldato.app.data.source.remote.dto.wallScreen.WallScreenFirebaseAppUpdateDto
import it.eldato.app.data.source.remote.dto.wallScreen.WallScreenMaintenanceContentDto
import it.eldato.app.data.source.remote.dto.wallScreen.toEntity
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository
import it.eldato.app.dataaccess.repository.wallScreen.WallScreenRepository
import it.eldato.app.entity.wallScreen.WallScreen
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class WallScreenRepositoryImpl @Inject constructor(
    private val maintenanceApi: MaintenanceApi,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val jsonParser: JsonParser,
    @AppLifecycle private val appLifecycle: Lifecycle,
) : WallScreenRepository {

    companion object {
        private const val IS_FEATURE_ENABLED = true

        private const val FIREBASE_RC_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 30L
        /**
         * These keys serve both as the Remote Config entries read below and as the filter that
         * decides whether a live update concerns the wall screen.
         */
        private const val FIREBASE_RC_APP_UPDATE_KEY = "app_update"
        private const val FIREBASE_RC_APP_MAINTENANCE_KEY = "app_maintenance"
    }

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects is lost, and
     * with collectors present emit suspends until all of them have received it.
     */
    override val onShowWallScreen = MutableSharedFlow<Unit>()
    override val onDismissWallScreen = MutableSharedFlow<Unit>()

    /**
     * The listener is registered as soon as the repository is built, so live updates are observed
     * even before the first getWallScreen call.
     */
    init {
        setupFirebaseRemoteConfig()
    }

    private fun setupFirebaseRemoteConfig() {
        firebaseRemoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    onFirebaseRemoteConfigUpdate(configUpdate)
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    // Listener errors are only logged, so no show or dismiss event follows them.
                    Timber.d(error, "FirebaseRC config update error Wall Screen")
                }
            }
        )
    }

    /**
     * Each step's failure, including a disabled flag reported as NoContentException, falls through
     * to the next. For example, with app_maintenance disabled and a successful backend maintenance
     * check, the backend screen is returned and app_update is never read.
     */
    override suspend fun getWallScreen(): Result<WallScreen> = withContext(Dispatchers.IO) {
        // The result is ignored, so if fetching fails the reads below use whatever values were
        // last activated.
        fetchAndActivateFirebaseSync()

        getFirebaseMaintenanceWallScreen().onSuccess { return@withContext Result.success(it) }
        getMaintenanceWallScreen().onSuccess { return@withContext Result.success(it) }
        getFirebaseAppUpdateWallScreen().onSuccess { return@withContext Result.success(it) }
        getUnreachableSystemsWallScreen().onSuccess { return@withContext Result.success(it) }

        Result.failure(NoContentException("No wall screen setup"))
    }

    private fun onFirebaseRemoteConfigUpdate(configUpdate: ConfigUpdate) {
        appLifecycle.coroutineScope.launch {
            Timber.d("FirebaseRC config updated: ${configUpdate.updatedKeys}")

            // Updates that touch neither wall screen key are dropped without fetching.
            if (!configUpdate.isForWallScreen()) {
                return@launch
            }

            // The update only reports which keys changed, so values are fetched and activated here
            // before getString reads them.
            fetchAndActivateFirebaseSync()

            val maintenanceResult = fetchFirebaseAppMaintenanceWallScreen()
            if (maintenanceResult.isSuccess && maintenanceResult.getOrThrow().isEnabled) {
                emitShowWallScreen()
                return@launch
            }

            // NoContentException here means the entry parsed but is disabled, unlike a JSON or
            // read error.
            val maintenanceResultIsNoContent = maintenanceResult.exceptionOrNull() is NoContentException

            val appUpdateResult = fetchFirebaseAppUpdateWallScreen()
            if (appUpdateResult.isSuccess && appUpdateResult.getOrThrow().isEnabled) {
                emitShowWallScreen()
                return@launch
            }

            val appUpdateResultIsNoContent = appUpdateResult.exceptionOrNull() is NoContentException

            // Dismiss fires when at least one entry is explicitly disabled. For example,
            // maintenance disabled plus malformed app_update JSON dismisses, while two read errors
            // emit nothing and leave the screen as it is.
            if (maintenanceResultIsNoContent || appUpdateResultIsNoContent) {
                emitDismissWallScreen()
                return@launch
            }
        }.toUnit()
    }

    private suspend fun fetchAndActivateFirebaseSync() = runCatching {
        firebaseRemoteConfig.fetchAndActivate().await()
    }.onFailure {
        Timber.e(it, "FirebaseRC fetchAndActivate failed")
    }

    /**
     * Maps the app_update entry to an entity, logging failures, including a disabled flag, and
     * returning them so the caller moves on.
     */
    private fun getFirebaseAppUpdateWallScreen() = fetchFirebaseAppUpdateWallScreen()
        .mapCatching { config -> config.toEntity() }
        .onFailure { exception ->
            Timber.w("FirebaseRC check app_update failed: $exception")
        }

    /**
     * Downloads the maintenance content from the URL in the Remote Config entry, after
     * substituting the current UTC time with millisecond precision and a literal Z suffix.
     */
    private suspend fun getFirebaseMaintenanceWallScreen() = withContext(Dispatchers.IO) {
        runCatching {
            val firebaseConfig = fetchFirebaseAppMaintenanceWallScreen().getOrThrow()

            val formattedDate = LocalDateTime
                .now(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

            // Every {DATE_TIME} occurrence is replaced, and a URL without the placeholder is used
            // unchanged.
            val url = firebaseConfig.contentURL.replace("{DATE_TIME}", formattedDate)

            fetchMaintenanceWallScreenContent(url)
                .getOrThrow()
                .toEntity()
        }.onFailure { exception ->
            Timber.w("FirebaseRC check app_maintenance failed: $exception")
        }
    }

    /**
     * Any request or mapping failure becomes a failed Result, so getWallScreen continues down its
     * chain.
     */
    private suspend fun getMaintenanceWallScreen() = withContext(Dispatchers.IO) {
        runRequestCatching { maintenanceApi.checkMaintenance() }
            .mapCatching { it.toEntity() }
            .onFailure { exception ->
                Timber.w(exception, "checkMaintenanceWallScreen failed")
            }
    }

    private suspend fun fetchMaintenanceWallScreenContent(url: String): Result<WallScreenMaintenanceContentDto> =
        withContext(Dispatchers.IO) {
            runRequestCatching { maintenanceApi.getMaintenanceContent(url) }
        }

    /**
     * A disabled entry is turned into NoContentException so that callers can tell it apart from a
     * parse failure, a distinction the update listener depends on.
     */
    private fun fetchFirebaseAppUpdateWallScreen(): Result<WallScreenFirebaseAppUpdateDto> = runCatching {
        val jsonConfig = firebaseRemoteConfig.getString(FIREBASE_RC_APP_UPDATE_KEY)
        val configDto = jsonParser.buildAdapter(WallScreenFirebaseAppUpdateDto::class.java).fromJson(jsonConfig)

        if (!configDto.isEnabled) {
            throw NoContentException("FirebaseRC app_update config is disabled!")
        }

        configDto
    }.onSuccess {
        Timber.d("FirebaseRC: app_update config fetch ok: $it")
    }.onFailure {
        Timber.w("FirebaseRC: app_update config fetch failed: $it")
    }

    /**
     * Same contract as the app_update reader, applied to the app_maintenance key and its DTO.
     */
    private fun fetchFirebaseAppMaintenanceWallScreen(): Result<WallScreenFirebaseAppMaintenanceDto> = runCatching {
        val jsonConfig = firebaseRemoteConfig.getString(FIREBASE_RC_APP_MAINTENANCE_KEY)
        val configDto = jsonParser.buildAdapter(WallScreenFirebaseAppMaintenanceDto::class.java).fromJson(jsonConfig)

        if (!configDto.isEnabled) {
            throw NoContentException("FirebaseRC app_maintenance config is disabled!")
        }

        configDto
    }.onSuccess {
        Timber.d("FirebaseRC: app_maintenance config fetch ok: $it")
    }.onFailure {
        Timber.w("FirebaseRC: app_maintenance config fetch failed: $it")
    }

    /**
     * Without an installation id, unreachable systems is reported at once and the backend is not
     * contacted; otherwise the id is not used and reachability decides.
     */
    private suspend fun getUnreachableSystemsWallScreen(): Result<WallScreen.UnreachableSystems> =
        deviceRegistrationRepository
            .getInstallationId()
            .onFailure { return Result.success(WallScreen.UnreachableSystems) }
            .let { checkBackendReachability() }

    // A successful availability check means the backend is reachable, so no wall screen is needed
    private suspend fun checkBackendReachability(): Result<WallScreen.UnreachableSystems> =
        runCatching {
            // A successful response becomes a failure, so getWallScreen ends with no screen; an
            // unsuccessful response yields UnreachableSystems, while an exception thrown by the
            // call stays a failure.
            if (maintenanceApi.checkBackendAvailability().isSuccessful) {
                throw NoContentException("")
            }
        }.mapCatching {
            // Replaces the Unit produced when the availability check does not succeed.
            WallScreen.UnreachableSystems
        }

    /**
     * Emitting in a new coroutine keeps the caller from suspending while collectors receive the
     * event.
     */
    private fun emitShowWallScreen() {
        appLifecycle.coroutineScope.launch {
            onShowWallScreen.emit(Unit)
        }
    }

    /**
     * Runs in the same app lifecycle scope as emitShowWallScreen, so the dismiss event is dropped
     * if nobody collects.
     */
    private fun emitDismissWallScreen() {
        appLifecycle.coroutineScope.launch {
            onDismissWallScreen.emit(Unit)
        }
    }

    // region helper functions

    private fun ConfigUpdate.isForWallScreen(): Boolean =
        updatedKeys.containsAtLeastOnce(FIREBASE_RC_APP_UPDATE_KEY, FIREBASE_RC_APP_MAINTENANCE_KEY)

    // endregion
}
