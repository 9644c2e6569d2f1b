/*
 * Reads a business continuity status from a JSON entry in Firebase Remote Config, caches it, and
 * exposes it as a value, a state flow and a gate for some supply actions. At construction it
 * registers a real-time update listener and starts a first read. Later updates that touch the key
 * force a fetch and activate and a fresh parse. The new result is then emitted, and an app restart
 * is signalled when the parsed status differs from the cached one. The latestStatus field backs
 * isEnabled, the getStatus shortcut and canPerformAction.
 */
package it.eldato.app.data.repository.businessContinuity

import it.eldato.app.data.coroutines.AppLifecycle
import it.eldato.app.data.coroutines.AppCoroutineScopeDispatcherMain
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.ey.androidutils.network.NoContentException
import com.ey.utils.any.toUnit
import com.ey.utils.collections.containsAtLeastOnce
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.dto.businessContinuity.BusinessContinuityStatusDto
import it.eldato.app.data.source.remote.dto.businessContinuity.toEntity
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction.Supply
import it.eldato.app.entity.businessContinuity.BusinessContinuityActionException
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.entity.businessContinuity.BusinessContinuityStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class BusinessContinuityRepositoryImpl @Inject constructor(
        private val firebaseRemoteConfig: FirebaseRemoteConfig,
        private val jsonParser: JsonParser,
        @ApplicationContext private val appContext: Context,
        @AppLifecycle private val appLifecycle: Lifecycle,
        @AppCoroutineScopeDispatcherMain private val scope: CoroutineScope
) : BusinessContinuityRepository {

    /**
     * defaultResult is a failure, so status and isEnabledFlow start out as "not enabled" until the
     * first successful read is emitted.
     */
    companion object {
        private const val IS_FEATURE_ENABLED = true

        // Firebase Remote Config keys
        private const val FIREBASE_RC_BUSINESS_CONTINUITY_KEY = "business_continuity"

        // Default config
        private val defaultResult: Result<BusinessContinuityStatus> =
                Result.failure(NoContentException("Business continuity disabled"))
    }

    // Has active business continuity
    override val isEnabled get() = latestStatus != null
    /**
     * This is lazy because status is declared further down. An eager initializer here would run
     * before _statusFlow is assigned. A failed Result maps to false, which includes a disabled
     * config.
     */
    override val isEnabledFlow by lazy { status.map { it.isSuccess } }

    // Access to remote config
    override suspend fun getStatus(): Result<BusinessContinuityStatus> = withContext(Dispatchers.IO) {
        // Check if we already have the status
        latestStatus?.let {
            // Only a non-null cache short-circuits. When latestStatus is null, either before the
            // first load or after a disabled or unreadable config, every call goes back to Remote
            // Config.
            return@withContext Result.success(it)
        }

        // The first-load path reaches here too, since fetchAndEmitStatus(false) calls getStatus
        // while the cache is still null.
        return@withContext refreshStatus()
    }

    /**
     * The fetch result is ignored, so a failed fetch still falls through to parsing whatever
     * values are currently active.
     */
    private suspend fun refreshStatus(): Result<BusinessContinuityStatus> = withContext(Dispatchers.IO) {
        // Force remote config refresh
        fetchAndActivateFirebaseSync()

        // Return the config status
        getFirebaseBusinessContinuityConfig()
    }

    /**
     * Failures are logged and wrapped rather than thrown, so refreshStatus never aborts at this
     * step. The Boolean only says whether new values were activated.
     */
    private suspend fun fetchAndActivateFirebaseSync(): Result<Boolean> = try {
        val wasFirebaseConfigUpdated = firebaseRemoteConfig.fetchAndActivate().await()
        Result.success(wasFirebaseConfigUpdated)
    } catch (throwable: Throwable) {
        Timber.e(throwable, "FirebaseRC fetchAndActivate failed")
        Result.failure(throwable)
    }

    private fun getFirebaseBusinessContinuityConfig(): Result<BusinessContinuityStatus> {
        // mapCatching turns exceptions thrown by toEntity into a failed Result instead of letting
        // them escape.
        val bcStatusResult = fetchFirebaseBusinessContinuityConfig()
                .mapCatching { bcDto -> bcDto.toEntity(appContext) }

        bcStatusResult.exceptionOrNull()?.also { exception ->
            Timber.w("FirebaseRC check $FIREBASE_RC_BUSINESS_CONTINUITY_KEY failed: $exception")
        }

        return bcStatusResult
    }

    private fun fetchFirebaseBusinessContinuityConfig(): Result<BusinessContinuityStatusDto> {
        return runCatching {
            val statusJson = firebaseRemoteConfig.getString(FIREBASE_RC_BUSINESS_CONTINUITY_KEY)
            Timber.v("Business continuity json: $statusJson")
            // Any exception from building the adapter or parsing the JSON is captured by
            // runCatching and becomes a failure.
            val status = jsonParser.buildAdapter(BusinessContinuityStatusDto::class.java).fromJson(statusJson)

            // A readable config with isEnabled false is also reported as a failure, with
            // NoContentException. That failure leaves latestStatus null, so isEnabled is false and
            // canPerformAction allows everything.
            if (!status.isEnabled) {
                throw NoContentException("FirebaseRC $FIREBASE_RC_BUSINESS_CONTINUITY_KEY config is disabled!")
            } else {
                status
            }
        }
                .onSuccess {
                    Timber.d("FirebaseRC: $FIREBASE_RC_BUSINESS_CONTINUITY_KEY config fetch ok: $it")
                }
                .onFailure { exception ->
                    Timber.w("FirebaseRC: $FIREBASE_RC_BUSINESS_CONTINUITY_KEY config fetch failed: $exception")
                }
    }

    // Listen for status changes
    private val _statusFlow: MutableStateFlow<Result<BusinessContinuityStatus>> =
            MutableStateFlow(defaultResult)
    override val status: StateFlow<Result<BusinessContinuityStatus>> = _statusFlow

    /**
     * Null both before the first fetch finishes and whenever the config is disabled or unreadable.
     * It is written only in fetchAndEmitStatus, after each status read.
     */
    private var latestStatus: BusinessContinuityStatus? = null

    /**
     * With the default MutableSharedFlow settings there is no replay. A restart signal emitted
     * while nothing is collecting is dropped.
     */
    private val _onAppRestart = MutableSharedFlow<Unit>()
    override val appRestartRequired: Flow<Unit> = _onAppRestart

    /**
     * The init block sits below the fields it relies on, so _statusFlow, latestStatus and
     * _onAppRestart are already initialized when the listener and first read start.
     */
    init {
        setupConfigUpdateListener()
        fetchAndEmitStatus(false)
    }

    /**
     * The emission runs as its own coroutine, so it can land after latestStatus has already been
     * updated by the caller.
     */
    private fun emitStatus(result: Result<BusinessContinuityStatus>) = scope.launch {
        _statusFlow.emit(result)
    }

    private fun setupConfigUpdateListener() {
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            // An update on firebase remote config
            override fun onUpdate(configUpdate: ConfigUpdate) {
                onFirebaseRemoteConfigUpdate(configUpdate)
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.d(error, "FirebaseRC config update error Business Continuity")
            }
        })
    }

    /**
     * The work runs on the app lifecycle scope. Updates for other keys are ignored, so only a
     * change to this key triggers a refetch.
     */
    private fun onFirebaseRemoteConfigUpdate(configUpdate: ConfigUpdate) =
            appLifecycle.coroutineScope.launch {
                Timber.d("FirebaseRC config updated: ${configUpdate.updatedKeys}")
                if (!configUpdate.isForBusinessContinuity()) {
                    return@launch
                }

                fetchAndEmitStatus(true)
            }.toUnit()

    /**
     * Example: the cache holds S1 and an update then disables the config. refreshStatus fails,
     * newStatus is null, null != S1, so a restart is emitted and the cache is cleared. If both
     * reads are disabled, null == null and no restart follows.
     */
    internal fun fetchAndEmitStatus(rebootOnStatusChange: Boolean) = scope.launch {
        // force firebase activation
        (if (rebootOnStatusChange) refreshStatus() else getStatus()).let {
            // emit the status
            emitStatus(it)
            val newStatus = it.getOrNull()
            // The comparison must happen before latestStatus is overwritten, otherwise it would
            // always compare equal. It uses equals, and the startup path never restarts.
            val shouldRestartApp = rebootOnStatusChange && newStatus != latestStatus
            latestStatus = newStatus

            if (shouldRestartApp) {
                emitRestartApp()
            }
        }
    }

    internal fun ConfigUpdate.isForBusinessContinuity(): Boolean {
        // This is true when the set of updated keys includes the business continuity key.
        return updatedKeys.containsAtLeastOnce(FIREBASE_RC_BUSINESS_CONTINUITY_KEY)
    }

    private fun emitRestartApp() = scope.launch {
        _onAppRestart.emit(Unit)
    }

    override suspend fun canPerformAction(action: BusinessContinuityAction): BusinessContinuityResult<Unit> {
        return when (action) {
            // All listed actions share the same check against the cached status.
            Supply.Bill.OpenBillList,
            Supply.Bill.RequestInstallmentPlan,
            Supply.Detail.OpenInactiveMeters,
            Supply.Environment.OpenConsumptionDetails,
            Supply.Document.OpenDocumentsList,
            Supply.Bill.OpenBillManagement,
            Supply.Bill.OpenInstallmentPlanList -> buildActionResponse()
        }
    }

    /**
     * This reads only the cache and never fetches. A non-null wall blocks the action with an
     * exception carrying that wall. A null status or a null wall, including before the first load
     * completes, lets the action proceed.
     */
    private fun buildActionResponse(): BusinessContinuityResult<Unit> {
        return latestStatus?.wall
                ?.let { BusinessContinuityResult.failure(BusinessContinuityActionException(it)) }
                ?: BusinessContinuityResult.success(Unit)
    }

}
